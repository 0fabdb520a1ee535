/*
 * Lists the questions whose last recorded answer was right (OK=1), with their correct answers. The
 * rows come from TABLE1 as flagged by the practice and retry screens. The cursor and connection
 * are held in fields until onDestroy closes them.
 */
package com.sellatia.math1;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class ShowRightsActivity extends Activity {
    SQLiteDatabase db ;
    Cursor cursor;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_rights);
        ListView myListView = findViewById ( R.id.rights_list) ;
        try {
            SQLiteOpenHelper myDatabaseHelper = new MyDatabaseHelper ( this ) ;
            db = myDatabaseHelper.getReadableDatabase() ;
            cursor = db.query ( "TABLE1" ,
                    new String[] {"_id" , "QUESTION" , "ANSWER" } ,
                    "OK=?" , new String[] { "1"} , null , null , null );

            CursorAdapter listAdapter = new SimpleCursorAdapter (

                    this ,
                    R.layout.activity_show_rules ,
                    cursor ,
                    new String[] {  "QUESTION"  , "ANSWER" },
                    new int[] {R.id.question , R.id.answer } ,
                    0);

            myListView.setAdapter( listAdapter);

        } catch (SQLiteException e ) {
            Toast.makeText( this ,"DATA XXXXXX ",Toast.LENGTH_SHORT ).show();
        }

    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        cursor.close();
        db.close();
    }
}
