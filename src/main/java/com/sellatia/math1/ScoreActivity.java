/*
 * Lists every saved session result from TABLE2, one item per row showing the try number beside the
 * percent and seconds. A toast tells the user when there are no results yet.
 */
package com.sellatia.math1;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

public class ScoreActivity extends ListActivity {

    private Cursor cursor ;
    private SQLiteDatabase db ;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ListActivity supplies its own list view, so no layout is set here.
        ListView myListView = getListView () ;
        try {
            SQLiteOpenHelper myOpenHelper = new MyDatabaseHelper( this ) ;
            db = myOpenHelper.getReadableDatabase() ;
            // _id is both the adapter's required key column and the displayed try number;
            // AUTOINCREMENT makes it rise with each saved session.
            cursor = db.query( "TABLE2" ,
                    new String[] { "_id" ,"PERCENT" , "TIME" } ,
                    null , null , null , null , null );

            CursorAdapter adapter = new SimpleCursorAdapter(
                    this ,
                    R.layout.activity_score ,
                    cursor ,
                    new String[] { "_id" ,"PERCENT" , "TIME" } ,
                    new int[] { R.id.try_number  , R.id.percent , R.id.time},
                    0) ;


            myListView.setAdapter(adapter);
            if ( cursor.getCount() == 0 ) {
                Toast.makeText( this , "لا توجد نتائج بعد" , Toast.LENGTH_SHORT ).show();
            }
        } catch (SQLiteException e ) {
            Toast.makeText( this ,"DATA XXXXXX ",Toast.LENGTH_SHORT ).show();
        }

    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // The list reads the cursor until the screen goes away. Either may still be null if
        // opening the database failed in onCreate.
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }
}
