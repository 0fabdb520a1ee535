/*
 * Shows the outcome of a finished practice pass from the rights, wrongs and time extras that
 * ParacticeActivity sends as strings. It also appends that session's percent and time as a new
 * TABLE2 row for the score history. Links to the review screens are hidden when they would be
 * empty, and back leads to the home screen.
 */
package com.sellatia.math1;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ResultActivity extends Activity {
    int rights , wrongs , percent , time ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Intent intent = getIntent();
        rights = Integer.parseInt( intent.getStringExtra( "rights" ));
        wrongs = Integer.parseInt( intent.getStringExtra( "wrongs" ));
        time = Integer.parseInt( intent.getStringExtra( "time" ));

        // Integer percent, truncated: 7 right and 9 wrong give 700 / 16 = 43.
        percent = ( (rights *100 ) / (rights +wrongs));
        TextView wrongsTextView = findViewById( R.id.wrongs);
        wrongsTextView.setText(""+wrongs);
        TextView rightsTextView = findViewById( R.id.rights);
        rightsTextView.setText(""+rights);
        TextView timeTextView = findViewById( R.id.time);
        timeTextView.setText(""+time);
       TextView percentTextView= findViewById( R.id.percent );
        percentTextView.setText("نتيجتك هي : "+percent+" من 100");

        // With no wrongs, the wrong-answer link and the retry-wrongs button are hidden; with no
        // rights, only the right-answer link is hidden.
        if (wrongs == 0 ){

            TextView wrongs_link = findViewById( R.id.wrongs_link);
            wrongs_link.setVisibility( View.INVISIBLE);

            Button paracticeOnWrongsButton = findViewById( R.id.paracticeOnWrongsButton );
            paracticeOnWrongsButton.setVisibility( View.INVISIBLE);
            }
            if (rights == 0 ){
        TextView rights_link = findViewById( R.id.rights_link);
        rights_link.setVisibility( View.INVISIBLE);
            }

        SQLiteOpenHelper sqLiteOpenHelper = new MyDatabaseHelper (this);
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PERCENT" , percent);
        contentValues.put("TIME" , time);

        // One row is inserted per onCreate and the connection is closed right after. ScoreActivity
        // lists these rows with _id as the try number.
        db.insert("TABLE2" ,null ,contentValues);
        db.close();

    }

    @Override
    public  void onBackPressed() {
        // Starts MainActivity with CLEAR_TOP, then super.onBackPressed finishes this screen.
        Intent intent = new Intent( this , MainActivity.class );
        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity( intent );
        super.onBackPressed();
    }



    public void showRightsOnClick(View view) {
        Intent intent = new Intent( this , ShowRightsActivity.class );
        startActivity( intent );
    }

    public void showWrongsOnClick(View view) {
        Intent intent = new Intent( this , ShowWrongsActivity.class );
        startActivity( intent );
    }

    public void paracticeOnWrongsOnClick(View view) {
        Intent intent = new Intent( this , ParacticeOnWrongsActivity.class );
        startActivity( intent );
    }



/**
 * Returns the wrongs count parsed in onCreate, or 0 before then.
 */
public int getWrongs(){
        return wrongs ;
}

}
