/*
 * Owns the app's SQLite schema and seed data. TABLE1 holds the sixteen calculus questions with
 * their answers, the user's last answer and a correct flag. TABLE2 holds one percent-and-time row
 * per finished session. Each screen that reads or writes these tables opens its own helper on the
 * same database name.
 */
package com.sellatia.math1;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper  extends SQLiteOpenHelper {
    private static final String DB_NAME ="math1";
    private static final int DB_VERSION = 1 ;


    public MyDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file is first created, so changes to the tables or seed rows
     * here don't reach an existing install. USERANSWER and OK start null, which keeps unanswered
     * rows out of both the OK=0 and OK=1 lists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE TABLE1 (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"QUESTION TEXT, "
                +"ANSWER TEXT, "
                +"USERANSWER TEXT , "
                +"OK NUMERIC);");
        insertIntegration(db ,"cosx","sinx");
        insertIntegration(db ,"sinx","-cosx");
        insertIntegration(db ,"sec²x","tanx");
        insertIntegration(db ,"secx tanx","secx");
        insertIntegration(db ,"csc²x","-cotx");
        insertIntegration(db ,"cscx cotx","-cscx");
        insertIntegration(db ,"secx","ln|secx + tanx|");
        insertIntegration(db ,"tanx","ln|secx|");
        insertIntegration(db ,"cscx","ln|cscx - cotx|");
        insertIntegration(db ,"cotx","-ln|cscx|");
        insertDerivation(db,"sinx","cosx");
        insertDerivation(db,"cosx","-sinx");
        insertDerivation(db,"tanx","sec²x");
        insertDerivation(db,"secx","secx tanx");
        insertDerivation(db,"cotx","-csc²x");
        insertDerivation(db,"cscx","-cscx cotx");
        db.execSQL("CREATE TABLE TABLE2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"PERCENT INTEGER , "
                +"TIME INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Example: ("cosx", "sinx") stores question "∫ cosx dx" and answer "sinx + c". Compare drops
     * the +c, so users may leave it out.
     */
    private static void insertIntegration ( SQLiteDatabase db , String question , String answer) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("QUESTION", "∫ "+question+" dx");
        contentValues.put("ANSWER", answer + " + c");
        db.insert("TABLE1", null, contentValues);
    }

    private static void insertDerivation (SQLiteDatabase db  , String question , String answer){
        ContentValues contentValues = new ContentValues();
        contentValues.put("QUESTION", "( "+question+" )'");
        contentValues.put("ANSWER", answer );
        db.insert("TABLE1", null, contentValues);
    }

}
