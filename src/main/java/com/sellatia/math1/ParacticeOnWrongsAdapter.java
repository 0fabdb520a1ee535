/*
 * Binds each wrong-answer row to a list item and wires its button to regrade that question.
 * SimpleCursorAdapter fills in the question text. The click handler reads that text back, looks
 * the row up in TABLE1 by question through the adapter's own writable connection, grades the typed
 * answer with Compare, and updates the item's colors and messages. It then saves OK and USERANSWER
 * for the rows with that question text. The list's cursor isn't requeried, so a corrected row
 * stays visible until the screen is rebuilt.
 */
package com.sellatia.math1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ParacticeOnWrongsAdapter extends SimpleCursorAdapter {

    private Cursor cursor;
    private SQLiteDatabase db ;
    View powView;

    public ParacticeOnWrongsAdapter  ( Context context ,
                             int layout,
                             Cursor c ,
                             String[] from,
                             int[] to,
                             int flags )
    {
        super( context , layout , c , from , to , flags );
        // The connection stays open across all clicks until close() is called.
        SQLiteOpenHelper myDatabaseHelper = new MyDatabaseHelper (context.getApplicationContext() );
        db = myDatabaseHelper.getWritableDatabase();
    }

    @Override
    public View getView (int position , View convertView , ViewGroup parent ) {
        // super binds QUESTION into pow_qusetion, so the text read below is this position's
        // question.
        View view = super.getView(position, convertView, parent);



        final Button button = view.findViewById( R.id.pow_button);
        final EditText userAnswerEditText = view.findViewById( R.id.pow_user_answer);
        final TextView correctAnswerTextView  =  view.findViewById( R.id.pow_correct_answer);
        final TextView questionTextView  =  view.findViewById( R.id.pow_qusetion);
        // These locals are final so the anonymous click listener can capture them.
        final  String question = (String) questionTextView.getText();

        final TextView explainTextView = view.findViewById( R.id.pow_explain);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up by question text. The seeded questions are all distinct, so this finds
                // a single row.
                cursor =db.query("TABLE1",
                        new String[]{"_id" , "QUESTION" , "ANSWER" , "USERANSWER"},
                        "QUESTION=?", new String[]{ question} , null , null , null );

                if ( cursor.moveToFirst() ) {
                    String userAnswer = userAnswerEditText.getText().toString();
                    // Blank input is saved as " - ", as in ParacticeActivity. The field and button
                    // are then locked so this item is graded once.
                    if ( userAnswer.replaceAll( "\\W" , "" ).length() == 0 ) {
                        userAnswer = " - ";
                        userAnswerEditText.setText( userAnswer );
                    }
                    userAnswerEditText.setEnabled( false );
                    button.setVisibility( View.INVISIBLE );
                    String correctAnswer = cursor.getString( 2 );
                    boolean isOk = Compare.compare1( correctAnswer , userAnswer );
                    if ( isOk ) {
                        explainTextView.setText( "اجابتك صحيحة" );
                        userAnswerEditText.setTextColor( Color.GREEN );
                    } else {
                        explainTextView.setText( "الاجابة الصحيحة هي :  " );
                        // The correct answer is shown only when the new attempt is wrong.
                        correctAnswerTextView.setText( correctAnswer );
                        userAnswerEditText.setTextColor( Color.RED );
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put( "OK" , isOk );
                    contentValues.put( "USERANSWER" , userAnswer );
                    db.update( "TABLE1" , contentValues , "QUESTION=?" , new String[]{question} );
                    cursor.close();
                }
            }
        });
        return view ;
    }

    /** Closes the adapter's own connection. The screen calls it when it goes away. */
    public void close () {
        db.close();
    }
}
