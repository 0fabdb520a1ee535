/*
 * Lists the questions whose last recorded answer was wrong (OK=0) and lets the user answer each
 * again in place through ParacticeOnWrongsAdapter, which writes new grades back to TABLE1. When no
 * such rows remain, the retry button is removed and a message is shown instead. The other buttons
 * go home, start a full practice, or rebuild this screen so that corrected rows drop out.
 */
package com.sellatia.math1;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class ParacticeOnWrongsActivity extends Activity {

    private Cursor cursor ;
    private SQLiteDatabase db ;
    /**
     * Holds its own writable connection, closed in onDestroy along with this screen's cursor and
     * connection.
     */
    private ParacticeOnWrongsAdapter listAdapter ;
    int wrongs ;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paractice_on_wrongs);


        ListView myListView = findViewById ( R.id.pow_list );
        try {
            SQLiteOpenHelper myDatabaseHelper = new MyDatabaseHelper ( this );
            db = myDatabaseHelper.getReadableDatabase();
            cursor = db.query ( "TABLE1" ,
                    new String[] {"_id" , "QUESTION" , "ANSWER" } ,
                    "OK=?" , new String[]{"0"} , null , null , null );

            listAdapter = new ParacticeOnWrongsAdapter (

                    this ,
                    R.layout.pow_layout ,
                    cursor ,
                    new String[] {  "QUESTION" },
                    new int[] {R.id.pow_qusetion} ,
                    0);

            myListView.setAdapter( listAdapter);
            wrongs = cursor.getCount();
            if ( wrongs == 0 ) {

                Button reparactice_wrongs_button = findViewById( R.id.reparactice_wrongs_button) ;
                reparactice_wrongs_button.setVisibility( View.INVISIBLE );

                ViewGroup layout = (ViewGroup) reparactice_wrongs_button.getParent();
                // Hidden and then detached from its parent, so it takes no space in the layout.
                layout.removeView(reparactice_wrongs_button);

                TextView message = findViewById( R.id.no_wrongs_message );
                message.setText("لم يعد لديك اي اخطاء ، ننصحك باعادة التمرين كامل");
            }




        } catch (SQLiteException e ) {
            Toast.makeText( this ,"DATA XXXXXX ",Toast.LENGTH_SHORT ).show();
        }

        // fixed list height: 260 px per wrong question
        int listHeight = 0 ;
        // Three wrong rows give a height of 780; none gives 0.
        for (int i = 0 ; i <cursor.getCount() ; i++ ){
            listHeight = listHeight+ 260 ;}
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT ,
                listHeight );
        myListView.setLayoutParams(layout);

        }



    public  void toMainOnClick (View view ){
        Intent intent = new Intent(this , MainActivity.class );
        // With CLEAR_TOP, screens above an existing MainActivity in the task are finished rather
        // than left under it.
        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity( intent );

    }

    public void reparacticeOnClick (View view ){
        Intent intent = new Intent(this , ParacticeActivity.class );
        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity( intent );
    }

    public void reparacticeWrongsOnClick ( View view ){
        // Re-sends this screen's own intent with CLEAR_TOP, so the running instance is finished
        // and recreated, and its query picks up the grades the adapter wrote.
        getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity( getIntent());

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
        cursor.close();
        listAdapter.close();
    }
}
