/*
 * Checks single branches by starting screens directly, with a null intent or hand-built extras,
 * and asserting on view text, colour, visibility, toasts and the matching TABLE1 row. Several
 * cases, such as an answer with no word characters, an empty retry and no saved scores, cannot be
 * reached by the ordinary runs in JobsTest.
 */
package com.sellatia.math1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules and branches that the jobs rest on, screen by screen. */
public class ScreenRulesTest extends AppTest {

    @Test
    public void anAnswerWithNoWordCharactersIsShownAndStoredAsADashAndIsWrong() {
        // Started without passing through home; the question is whichever one practice shows
        // first.
        ParacticeActivity run = start(ParacticeActivity.class, null);
        String question = text(run, R.id.question);
        EditText answer = run.findViewById(R.id.user_answer);
        // Holds no letters or digits, so practice replaces it with " - " in the box and in TABLE1.
        answer.setText(" ?! ");
        run.findViewById(R.id.check).performClick();
        assertEquals(" - ", answer.getText().toString());
        assertEquals(Color.RED, answer.getCurrentTextColor());
        assertEquals("جوابك خاطيء ", text(run, R.id.explain));
        assertEquals(question + " = " + column("ANSWER", question), text(run, R.id.correct_answer));
        // Check hides itself and shows next, so a question cannot be checked twice.
        assertEquals(View.INVISIBLE, run.findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, run.findViewById(R.id.next).getVisibility());
        assertEquals(" - ", column("USERANSWER", question));
        assertEquals("0", column("OK", question));
    }

    @Test
    public void resultHidesTheLinksThatWouldOpenAnEmptyList() {
        // With no wrongs, the links to the wrong list and to the retry screen would open empty
        // screens, so they are hidden.
        ResultActivity allRight = start(ResultActivity.class, totals("16", "0"));
        assertEquals(View.INVISIBLE, allRight.findViewById(R.id.wrongs_link).getVisibility());
        assertEquals(View.INVISIBLE, allRight.findViewById(R.id.paracticeOnWrongsButton).getVisibility());
        assertEquals(View.VISIBLE, allRight.findViewById(R.id.rights_link).getVisibility());

        ResultActivity allWrong = start(ResultActivity.class, totals("0", "16"));
        assertEquals(View.INVISIBLE, allWrong.findViewById(R.id.rights_link).getVisibility());
        assertEquals(View.VISIBLE, allWrong.findViewById(R.id.wrongs_link).getVisibility());
        // 0 of 16 gives 0 percent, the lowest end of the range.
        assertEquals("نتيجتك هي : 0 من 100", text(allWrong, R.id.percent));
    }

    private static Intent totals(String rights, String wrongs) {
        // Extras are strings because ResultActivity reads them with getStringExtra, as the
        // practice run tests show for rights and wrongs.
        return new Intent().putExtra("rights", rights).putExtra("wrongs", wrongs).putExtra("time", "5");
    }

    @Test
    public void aWrongRetryShowsTheCorrectAnswerAndTheQuestionStaysWrong() {
        ParacticeOnWrongsActivity retry = click(practiceRun(1), R.id.paracticeOnWrongsButton,
                ParacticeOnWrongsActivity.class);
        View row = row(retry, R.id.pow_list, 0);
        String question = text(row, R.id.pow_qusetion);
        // Clicking with the box left empty takes the same path as an answer with no word
        // characters.
        row.findViewById(R.id.pow_button).performClick();
        assertEquals(" - ", text(row, R.id.pow_user_answer));
        assertEquals("الاجابة الصحيحة هي :  ", text(row, R.id.pow_explain));
        assertEquals(column("ANSWER", question), text(row, R.id.pow_correct_answer));
        // The retry leaves OK at 0 but overwrites USERANSWER with " - ".
        assertEquals("0", column("OK", question));
        assertEquals(" - ", column("USERANSWER", question));
    }

    @Test
    public void retryWithNoWrongsShowsTheMessageInPlaceOfTheRetryButton() {
        ParacticeOnWrongsActivity retry = start(ParacticeOnWrongsActivity.class, null);
        // With no wrongs, the retry button is absent from the view tree entirely, not merely
        // hidden.
        assertNull(retry.findViewById(R.id.reparactice_wrongs_button));
        assertEquals("لم يعد لديك اي اخطاء ، ننصحك باعادة التمرين كامل", text(retry, R.id.no_wrongs_message));
    }

    @Test
    public void scoresSayWhenNoRunIsSaved() {
        ScoreActivity scores = start(ScoreActivity.class, null);
        // The empty list comes with a toast rather than a message view.
        assertEquals(0, scores.getListView().getCount());
        assertEquals("لا توجد نتائج بعد", ShadowToast.getTextOfLatestToast());
    }
}
