/*
 * Runs one practice pass over every question in TABLE1 in random order. onCreate loads the rows
 * into a cursor and shows the first, checkOnClick grades the typed answer with Compare and writes
 * the result back to that row, and nextOnCLick advances the cursor. checkOnClick hides check and
 * shows next, and nextOnCLick does the reverse, so a shown question can't be graded twice. Right
 * and wrong counts and the elapsed seconds go to ResultActivity when the cursor runs out.
 */
package com.sellatia.math1;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ParacticeActivity extends Activity {

    TextView questionTextView ,explaintTextView , correctAnswerTextView ;
    EditText userAnswerEditText;
    Button nextButton , checkButton ;
    private Cursor cursor ;
    private SQLiteDatabase db ;
    /**
     * Row id, question text and stored answer of the row under the cursor; checkOnClick writes
     * back to this id.
     */
    int id ;
    String question , correctAnswer , userAnswer , explain ;
    int rights = 0 ;
    int wrongs = 0 ;
    /**
     * Wall-clock seconds; only their difference is used.
     */
    long startTime , endTime ;
    int time ;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paractice);
        questionTextView = findViewById(R.id.question);
        userAnswerEditText = findViewById(R.id.user_answer);
        checkButton = findViewById(R.id.check);
        explaintTextView = findViewById(R.id.explain);
        correctAnswerTextView = findViewById(R.id.correct_answer);
        nextButton = findViewById( R.id.next);

        try {
            SQLiteOpenHelper myDatabaseHelper = new MyDatabaseHelper ( this );
            db = myDatabaseHelper.getReadableDatabase();
            cursor = db.query ( "TABLE1" ,
                    new String[] {"_id" , "QUESTION" , "ANSWER" },
                    null , null , null , null ,"RANDOM() limit 99" );

        } catch (SQLiteException e ) {
            Toast.makeText( this ,"DATA XXXXXX ",Toast.LENGTH_SHORT ).show();
        }



        if ( cursor.moveToFirst() ){
            id = cursor.getInt( 0 );
            question = cursor.getString( 1 );
            questionTextView.setText( question );
            correctAnswer = cursor.getString( 2 );
        }
        // Whole seconds. Each end is truncated before subtracting, so a 2.9 s session can read as
        // 2 or 3.
        startTime = System.currentTimeMillis()/1000;

    }


    public void checkOnClick(View view ){
        userAnswer = userAnswerEditText.getText().toString();
        // An answer with no letters or digits is stored and shown as " - " so the row records an
        // attempt. Compare still grades it.
        if ( userAnswer.replaceAll("\\W","").length() == 0 ){
            userAnswer = " - ";
            userAnswerEditText.setText( userAnswer );
        }
        userAnswerEditText.setEnabled( false );
        boolean isOk = Compare.compare1 ( correctAnswer  , userAnswer );
        if ( isOk ) {
            explaintTextView.setText( "جوابك صحيح" );
            userAnswerEditText.setTextColor( Color.GREEN );
            rights ++ ;
        }else {
            explaintTextView.setText( "جوابك خاطيء " );
            userAnswerEditText.setTextColor( Color.RED );
            wrongs ++ ;
        }
        correctAnswerTextView.setText( question + " = " + correctAnswer );
        checkButton.setVisibility( View.INVISIBLE );
        nextButton.setVisibility( View.VISIBLE );
        ContentValues contentValues = new ContentValues();
            // The boolean is stored as 1 or 0, matching the OK=1 and OK=0 filters of the review
            // screens.
            contentValues.put("OK", isOk);
        contentValues.put("USERANSWER", userAnswer);
        db.update( "TABLE1" , contentValues ,"_id = ? " ,
                new String[]{ Integer.toString( id )});
    }

    public void nextOnCLick (View view){
        if ( cursor.moveToNext() ) {
            id = cursor.getInt( 0 );
            question = cursor.getString( 1 );
            questionTextView.setText( question );
            correctAnswer = cursor.getString( 2 );
            nextButton.setVisibility( View.INVISIBLE );
            checkButton.setVisibility( View.VISIBLE );
            userAnswerEditText.setEnabled( true );
            userAnswerEditText.setTextColor( Color.WHITE );
            userAnswerEditText.setText( "" );
            explaintTextView.setText( "" );
            correctAnswerTextView.setText( "" );
        }else {
            // Past the last row, the connection is closed here and the counts go out as strings,
            // which ResultActivity parses back to ints.
            cursor.close();
            db.close();
            endTime = System.currentTimeMillis()/1000;
            time = (int) ( endTime - startTime) ;
            Intent intent =  new Intent(this , ResultActivity.class );
            intent.putExtra( "rights" , ""+rights);
            intent.putExtra( "wrongs" , ""+wrongs);
            intent.putExtra( "time" , ""+time);
            startActivity (intent );
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Leaving before the last question skips the close in nextOnCLick. Closing again after it
        // does nothing.
        cursor.close();
        db.close();
    }
}
