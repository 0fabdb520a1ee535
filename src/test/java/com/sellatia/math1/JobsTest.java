/*
 * Runs each user job end to end on Robolectric through the AppTest helpers: launching home,
 * reading the rules, a full practice run, the result screen, the right and wrong lists, retrying
 * wrongs and the score history. Most tests begin with practiceRun(n), which leaves n wrong rows in
 * TABLE1 and one saved run in TABLE2, then follow a link from the result screen and check the list
 * against the database. Counts such as two saved runs rely on each test starting with no earlier
 * runs.
 */
package com.sellatia.math1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One test a job of shared/JOBS.md, each started as a user starts it. */
public class JobsTest extends AppTest {

    @Test
    public void homeOpensRulesPracticeAndScores() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving home from the manifest's launcher entry proves that users land on
        // MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = start(MainActivity.class, launch);
        // Each follow consumes the intent it checks, so the three clicks on one home screen are
        // checked one at a time.
        click(home, R.id.show_button, ShowRulesActivity.class);
        click(home, R.id.paractice_button, ParacticeActivity.class);
        click(home, R.id.score_button, ScoreActivity.class);
    }

    @Test
    public void rulesListEveryQuestionWithItsAnswer() {
        ShowRulesActivity rules = start(ShowRulesActivity.class, null);
        assertEquals(16, rules.getListView().getCount());
        View first = row(rules, android.R.id.list, 0);
        assertEquals("∫ cosx dx", text(first, R.id.question));
        assertEquals("sinx + c", text(first, R.id.answer));
    }

    @Test
    public void practiceRunAsksEveryQuestionAndCountsTheAnswers() {
        // practiceRun(1) answers the first question "y" and copies the rest, so the extras arrive
        // as the strings "15" and "1".
        Intent toResult = practiceRun(1).getIntent();
        assertEquals("15", toResult.getStringExtra("rights"));
        assertEquals("1", toResult.getStringExtra("wrongs"));
        // USERANSWER=ANSWER shows that the typed text itself is stored for each right answer.
        assertEquals(15, count("TABLE1", "OK=1 AND USERANSWER=ANSWER"));
        assertEquals(1, count("TABLE1", "OK=0 AND USERANSWER='y'"));
    }

    @Test
    public void resultShowsAndSavesThePercentAndGoesHomeOnBack() {
        ResultActivity result = practiceRun(1);
        assertEquals("15", text(result, R.id.rights));
        assertEquals("1", text(result, R.id.wrongs));
        // 15 of 16 is 93.75 percent, shown and saved as 93, so the percent is cut down to a whole
        // number rather than rounded to 94.
        assertEquals("نتيجتك هي : 93 من 100", text(result, R.id.percent));
        assertEquals(1, count("TABLE2", "PERCENT=93"));
        // Back leads to a fresh MainActivity, which follow checks, instead of simply returning to
        // the practice screen.
        result.onBackPressed();
        follow(result, MainActivity.class);
    }

    @Test
    public void rightAnswersListTheQuestionsAnsweredRight() {
        // practiceRun(15) answers only the last question right, so the list has exactly one row.
        ShowRightsActivity rights = click(practiceRun(15), R.id.rights_link, ShowRightsActivity.class);
        assertEquals(1, ((ListView) rights.findViewById(R.id.rights_list)).getCount());
        View row = row(rights, R.id.rights_list, 0);
        // The question text links the row to its TABLE1 row, whose ANSWER and OK must agree with
        // what is shown.
        assertEquals(text(row, R.id.answer), column("ANSWER", text(row, R.id.question)));
        assertEquals("1", column("OK", text(row, R.id.question)));
    }

    @Test
    public void wrongAnswersListTheCorrectAndTheTypedAnswer() {
        ShowWrongsActivity wrongs = click(practiceRun(1), R.id.wrongs_link, ShowWrongsActivity.class);
        assertEquals(1, wrongs.getListView().getCount());
        View row = row(wrongs, android.R.id.list, 0);
        assertEquals(column("ANSWER", text(row, R.id.question_2)), text(row, R.id.correct_answer_2));
        assertEquals("y", text(row, R.id.user_answer_2));
    }

    @Test
    public void retryingTheWrongsGradesEachRowAndRestartsOnTheWrongsLeft() {
        ParacticeOnWrongsActivity retry = click(practiceRun(1), R.id.paracticeOnWrongsButton,
                ParacticeOnWrongsActivity.class);
        View row = row(retry, R.id.pow_list, 0);
        String question = text(row, R.id.pow_qusetion);
        // The only row listed is the question left wrong, still OK=0 before the retry.
        assertEquals("0", column("OK", question));
        ((EditText) row.findViewById(R.id.pow_user_answer)).setText(column("ANSWER", question));
        // Grading one row writes OK=1 at once, without leaving the screen.
        row.findViewById(R.id.pow_button).performClick();
        assertEquals("اجابتك صحيحة", text(row, R.id.pow_explain));
        assertEquals("1", column("OK", question));

        // Reopening lists only the rows still at OK=0, none here, so the list is empty.
        ParacticeOnWrongsActivity again = click(retry, R.id.reparactice_wrongs_button,
                ParacticeOnWrongsActivity.class);
        assertEquals(0, ((ListView) again.findViewById(R.id.pow_list)).getCount());
        // Both buttons sit on the same emptied screen, so each is clicked from `again`.
        click(again, R.id.reparactice_button, ParacticeActivity.class);
        click(again, R.id.to_main_button, MainActivity.class);
    }

    @Test
    public void scoresListEverySavedRun() {
        // One run all right and one all wrong; the second saved row shows try 2 and 0 percent, so
        // tries count from 1 in the order saved.
        practiceRun(0);
        practiceRun(16);
        ScoreActivity scores = start(ScoreActivity.class, null);
        assertEquals(2, scores.getListView().getCount());
        View second = row(scores, android.R.id.list, 1);
        assertEquals("2", text(second, R.id.try_number));
        assertEquals("0", text(second, R.id.percent));
        assertTrue(text(second, R.id.time).matches("\\d+"));
    }
}
