/*
 * Drives the report-issue and request-feature screens end to end. send() checks that the Send
 * action is shown in the bar, then returns the SENDTO intent found inside the chooser. assertBody
 * checks the text that intent carries. The test class runs with native graphics and a fixed
 * 360x640dp xhdpi screen so the action bar gets real widths, which showsWord needs before it
 * counts the button as shown.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;
import android.widget.GridView;

import com.synorio.chemistrz.activities.ReportIssueActivity;
import com.synorio.chemistrz.activities.RequestFeatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportTest {

    /** Picks a type, types the text, taps send and returns the e-mail inside the chooser. */
    static Intent send(Class<? extends Activity> screen, int grid, int content, int type, String text) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        GridView types = activity.findViewById(grid);
        // The click passes the adapter's own view for that position, with the position doubling as
        // the id.
        types.performItemClick(types.getAdapter().getView(type, null, types), type, type);
        ((EditText) activity.findViewById(content)).setText(text);
        // The button must be laid out in the bar with either text or a lettered icon before its
        // menu click is simulated.
        assertTrue(ScreensTest.showsWord(activity.findViewById(R.id.action_bar), "Send"));
        shadowOf(activity).clickMenuItem(R.id.send);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT. A SENDTO with a bare "mailto:"
        // offers only apps that handle that scheme.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        return email;
    }

    static void assertBody(Intent email, String type, String text) {
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the body as the failure message shows everything that was sent whenever one
        // check fails.
        assertTrue(body, body.contains("App Version: 1.1.4"));
        assertTrue(body, body.contains(Build.MODEL));
        assertTrue(body, body.contains("Type: " + type));
        // The user's text must come last, after the version, model and type lines.
        assertTrue(body, body.endsWith(text));
    }

    @Test
    public void reportCarriesTypeAndText() {
        // Grid position 3 must read "Other" here, and position 1 of the request grid below must
        // read "Content".
        Intent email = send(ReportIssueActivity.class, R.id.report_type, R.id.report_content, 3, "The list jumps.");
        assertEquals("Chemistry - Report an Issue", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertBody(email, "Other", "The list jumps.");
    }

    @Test
    public void requestCarriesTypeAndText() {
        Intent email = send(RequestFeatureActivity.class, R.id.request_type, R.id.request_content, 1, "Add isotopes.");
        assertEquals("Chemistry - Request a Feature", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertBody(email, "Content", "Add isotopes.");
    }
}
