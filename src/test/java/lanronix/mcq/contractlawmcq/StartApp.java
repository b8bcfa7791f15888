/*
 * Starts MainActivity against whatever export the firebase.database system property names, idles
 * the main looper for 15 seconds so the posted read can deliver, and then prints the question and
 * the four option texts one per line, asserting nothing.
 */
package lanronix.mcq.contractlawmcq;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app and prints the first question and its options. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Nothing here sets the property; if it is unset, the stub cancels the read.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        for (TextView v : new TextView[] {a.txtQuestions, a.radioButtonOptions1, a.radioButtonOptions2,
                a.radioButtonOptions3, a.radioButtonOptions4}) {
            System.out.println(v.getText());
        }
    }
}
