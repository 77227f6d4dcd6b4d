/*
 * Tests the settings screen. The theme dialog stores its row under "dark_theme", shows the choice
 * as the row summary and sets AppCompat's default night mode for screens built later. The other
 * rows start the about, rate and share intents, and a stored paid flag hides the remove-ads row.
 * The hook resets AppCompat's activity tracking and night mode around each test.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.synorio.chemistrz.activities.AboutActivity;
import com.synorio.chemistrz.activities.SettingsActivity;
import com.synorio.chemistrz.activities.TopicsActivity;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * A night mode change recreates every screen AppCompat still knows, those of earlier tests
     * too: start and end with none known and the light default.
     */
    @Before
    @After
    public void forgetOtherScreens() throws Exception {
        // The field is read by reflection. If it is absent, getDeclaredField throws
        // NoSuchFieldException and every test fails before it starts.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static void chooseTheme(SettingsActivity settings, int row) {
        settings.darkTheme.performClick();
        // The theme choices are the list of the latest dialog. The row is clicked through its
        // adapter view, and idling lets the choice take effect.
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int night(android.app.Activity activity) {
        // Masking uiMode leaves only its night bits, which are then compared with
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void themeChoiceIsStoredShownAndApplied() {
        SettingsActivity settings = open();
        assertEquals("Light", settings.dark_theme_sum.getText().toString());
        // Row 1 must be stored as 1 and shown as "Dark", and row 2 as 2 with "Auto".
        chooseTheme(settings, 1);
        assertEquals(1, prefs.getInt("dark_theme", -1));
        assertEquals("Dark", settings.dark_theme_sum.getText().toString());
        // A new settings screen reads back the stored value, so the summary survives leaving the
        // screen.
        assertEquals("Dark", open().dark_theme_sum.getText().toString());
        // A screen built after choosing Dark must receive night resources, and one built after
        // Light must not.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(Robolectric.buildActivity(TopicsActivity.class).setup().get()));

        chooseTheme(open(), 0);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(Robolectric.buildActivity(TopicsActivity.class).setup().get()));

        chooseTheme(open(), 2);
        assertEquals(2, prefs.getInt("dark_theme", -1));
        // Building a screen after choosing Auto is enough, and the default mode must then follow
        // the system instead of a fixed light or dark.
        Robolectric.buildActivity(TopicsActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Auto", open().dark_theme_sum.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingsActivity settings = open();
        // The summary must show the same version string that the report e-mail body contains.
        assertEquals("1.1.4", settings.versionSum.getText().toString());
        settings.about.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.rate.performClick();
        // Rate starts a plain view intent, while share arrives wrapped in a chooser with the real
        // send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.share.performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // commit() writes synchronously, so the next settings screen built reads the paid flag and
        // hides its remove-ads row.
        prefs.edit().putBoolean("ad_free_check", true).commit();
        assertEquals(View.GONE, open().removeAds.getVisibility());
    }
}
