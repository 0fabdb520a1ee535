/*
 * Lists the rows of TABLE1 whose OK column is "0", showing each question with its correct answer
 * and the user's answer. onCreate opens a readable database, queries those rows and binds the
 * cursor to the list; both are kept in fields so onDestroy can close them.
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

public class ShowWrongsActivity extends ListActivity {
    private SQLiteDatabase db;
    private Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        ListView myListView=getListView();

         try{
             SQLiteOpenHelper myDatabaseHelper = new MyDatabaseHelper(this);
             db = myDatabaseHelper.getReadableDatabase();
             // The argument "0" selects only rows not marked OK; "_id" is fetched because
             // CursorAdapter requires that column.
             cursor = db.query("TABLE1",
                     new String[]{"_id","QUESTION", "ANSWER", "USERANSWER"},
                     "OK=?",
                     new String[]{"0"},
                     null, null, null);
             // Column names and view ids pair by position, so QUESTION fills question_2 and so on;
             // flag 0 turns off automatic requery.
             CursorAdapter listAdapter = new SimpleCursorAdapter(ShowWrongsActivity.this,
                     R.layout.activity_show_wrongs,
                     cursor,
                     new String[]{"QUESTION", "ANSWER","USERANSWER"},
                     new int[]{R.id.question_2, R.id.correct_answer_2,R.id.user_answer_2},
                     0);
             myListView.setAdapter(listAdapter);

        }catch (SQLiteException e){
             // The list is left without an adapter, so only this short toast reports the error.
             Toast.makeText(this,"DATA XXXXXX ",Toast.LENGTH_SHORT).show();

        }

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Either may still be null if opening the database failed in onCreate
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

    }

}
