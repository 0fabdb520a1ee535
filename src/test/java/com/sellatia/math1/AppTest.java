/*
 * Gives the Robolectric app tests shared helpers: start activities, follow the intent one screen
 * started into the next, read TextView text from screens and list rows, and query the app database
 * through MyDatabaseHelper. setUp makes a fresh helper before each test and tearDown closes it, so
 * db(), count() and column() work only between those two. practiceRun chains the helpers: it opens
 * home, clicks into practice, answers each question and follows on to the result screen.
 */
package com.sellatia.math1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app tests share: starting screens, clicking views and reading TABLE1 and TABLE2. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners are ready when it returns.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that `from` last asked for, checking that it is `expected`. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the latest start request from the shadow; if the screen started nothing, next is
        // null and the next line throws instead of failing the assert.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /**
     * Works only when the click handler starts the next activity before performClick returns.
     */
    static <T extends Activity> T click(Activity screen, int button, Class<T> expected) {
        screen.findViewById(button).performClick();
        return follow(screen, expected);
    }

    static String text(Activity screen, int id) {
        // Going through the decor view lets one lookup serve both whole screens and list rows.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(Activity screen, int list, int position) {
        ListView listView = screen.findViewById(list);
        // A null convertView makes the adapter build a fresh row, so positions not laid out on
        // screen can be read too.
        return listView.getAdapter().getView(position, null, listView);
    }

    /**
     * Static so the static query helpers can reach it; setUp replaces it for each test.
     */
    private static MyDatabaseHelper helper;

    @Before
    public void setUp() {
        helper = new MyDatabaseHelper(RuntimeEnvironment.getApplication());
        // Makes Robolectric throw when an intent names an activity missing from the manifest, so
        // every click and follow also checks that the screen is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @After
    public void tearDown() {
        helper.close();
    }

    static SQLiteDatabase db() {
        return helper.getReadableDatabase();
    }

    /**
     * where is a raw SQL clause; null counts every row.
     */
    static long count(String table, String where) {
        return DatabaseUtils.queryNumEntries(db(), table, where);
    }

    /**
     * Reads the first TABLE1 row whose QUESTION matches, for example column("ANSWER", "∫ cosx dx")
     * gives "sinx + c"; with no match, getString throws.
     */
    static String column(String column, String question) {
        try (Cursor cursor = db().query("TABLE1", new String[]{column}, "QUESTION=?",
                new String[]{question}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Answers every question of a run started from home, the first `wrong` of them with "y". */
    static ResultActivity practiceRun(int wrong) {
        ParacticeActivity run = click(start(MainActivity.class, null), R.id.paractice_button,
                ParacticeActivity.class);
        // 16 matches the rules list count; the first `wrong` answers are "y", the rest are copied
        // from TABLE1 for the question shown.
        for (int i = 0; i < 16; i++) {
            ((TextView) run.findViewById(R.id.user_answer))
                    .setText(i < wrong ? "y" : column("ANSWER", text(run, R.id.question)));
            // Check must come before next, because check is what makes the next button visible.
            run.findViewById(R.id.check).performClick();
            run.findViewById(R.id.next).performClick();
        }
        // After the last next, practice starts ResultActivity; practiceRun(1) arrives with 15
        // right and 1 wrong.
        return follow(run, ResultActivity.class);
    }
}
