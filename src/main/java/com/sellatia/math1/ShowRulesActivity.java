/*
 * Shows every question in TABLE1, integrals and derivatives alike, next to its correct answer as a
 * reference list. It reads only QUESTION and ANSWER, so a user's saved attempts and grades don't
 * change what appears.
 */
package com.sellatia.math1;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class ShowRulesActivity extends ListActivity {

    private Cursor cursor ;
    private SQLiteDatabase db ;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ListActivity provides the list view itself, so no layout is set.
        ListView myListView = getListView () ;
        try {
            SQLiteOpenHelper myDatabaseHelper = new MyDatabaseHelper ( this ) ;
            db = myDatabaseHelper.getReadableDatabase() ;
            cursor = db.query ( "TABLE1" ,
                    new String[] {"_id" , "QUESTION" , "ANSWER" } ,
                    null , null , null , null , null );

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
        // Done here rather than in onCreate because the list keeps reading the cursor while the
        // screen is up.
        cursor.close();
        db.close();
    }
}
