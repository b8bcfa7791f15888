/*
 * Drives MainActivity under Robolectric against a small JSON export written for each test, then
 * compares the text of its question, option and feedback views. Each test calls start first, which
 * points the Firebase stub at the file and runs its posted read, and then clicks the activity's
 * buttons through its fields.
 */
package lanronix.mcq.contractlawmcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity a;

    /**
     * Single quotes become double quotes and the node is nested under data/LawOfContract; the
     * property must be set before the looper is idled, since the posted read looks it up only when
     * it runs.
     */
    private void start(String node, int seconds) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), ("{'data':{'LawOfContract':" + node + "}}").replace('\'', '"').getBytes());
        System.setProperty("firebase.database", file.getPath());
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Only option4 is given, so options 1 to 3 stay null; the answer goes in as a string, so 3
     * gives "3".
     */
    private static String question(String text, int answer) {
        return "{'question':'" + text + "','option4':'D','correctAnswerNumber':'" + answer + "'}";
    }

    private static void check(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    @Test
    public void firstQuestionShowsOnceReadInTheExportOrder() throws Exception {
        // The stub keeps object keys in export order, so q2 comes first even though its key sorts
        // after q1.
        start("{'q2':" + question("Second", 1) + ",'q1':" + question("First", 1) + "}", 0);
        assertTrue(RuntimeEnvironment.getApplication() instanceof Contract);
        check("Second", a.txtQuestions);
        check("D", a.radioButtonOptions4);
    }

    @Test
    public void nextAndPreviousStepThroughQuestionsAndClearTheFeedback() throws Exception {
        // The stub skips the leading null, so One is first; one Previous after Next on the last
        // question shows One, so the test expects Next to stay on the last question.
        start("[null," + question("One", 1) + "," + question("Two", 2) + "]", 15);
        a.btnPrevious.performClick();
        a.btnSubmit.performClick();
        a.btnNext.performClick();
        check("Two", a.txtQuestions);
        check("", a.txtCorrectIncorrect);
        a.btnNext.performClick();
        a.btnPrevious.performClick();
        check("One", a.txtQuestions);
    }

    @Test
    public void submitMarksTheStoredAnswerRightAndAnyOtherWrong() throws Exception {
        // Submitting with nothing chosen counts as wrong, and each submit fills one feedback view
        // and clears the other.
        start("[" + question("One", 3) + "]", 15);
        a.btnSubmit.performClick();
        check("IncorrectAnswer", a.txtCorrectIncorrect);
        a.radioButtonOptions3.performClick();
        a.btnSubmit.performClick();
        check("correctAnswer", a.txtCorrectAnswer);
        check("", a.txtCorrectIncorrect);
        a.radioButtonOptions2.performClick();
        a.btnSubmit.performClick();
        check("IncorrectAnswer", a.txtCorrectIncorrect);
        check("", a.txtCorrectAnswer);
    }

    @Test
    public void anEmptyNodeOrAnUnreadableDatabaseShowsNoQuestion() throws Exception {
        start("{}", 15);
        a.btnSubmit.performClick();
        check("", a.txtQuestions);
        // A fresh file and activity; the unclosed brace fails to parse, so the stub cancels the
        // read.
        start("{", 15);
        check("", a.txtQuestions);
    }
}
