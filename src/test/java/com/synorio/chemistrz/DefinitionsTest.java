/*
 * Checks the definitions list and the detail page it opens: tests open a row through the
 * ScreensTest helpers, step forward with the page's logo layout, and compare the shown text with
 * the definition string array. They also cover the hidden step control on the last entry, the home
 * screen's definition of the day, and the list reopening at the last definition viewed.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.activities.DefinitionActivity;
import com.synorio.chemistrz.activities.DefinitionViewActivity;
import com.synorio.chemistrz.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DefinitionsTest {

    /**
     * Loaded once per class; index i is the text expected on list row i and on its page.
     */
    static final String[] NAMES = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.defintion);

    /** Taps row {@code position} of the list and opens the page it starts. */
    static DefinitionViewActivity openRow(int position) {
        DefinitionActivity list = Robolectric.buildActivity(DefinitionActivity.class).setup().get();
        // Ties the index arithmetic below to the array size: 427 to 429 are the last three of 430
        // rows.
        assertEquals(430, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        return (DefinitionViewActivity) ScreensTest.next(list, ScreensTest.row(list, R.id.recycler_view, position), DefinitionViewActivity.class);
    }

    static String text(Activity page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void lastRowShowsNoNextStep() {
        DefinitionViewActivity page = openRow(429);
        assertEquals(NAMES[429], text(page, R.id.textDefinition));
        assertEquals(View.GONE, page.logoLayout.getVisibility());
    }

    @Test
    public void steppingStopsAtTheLastDefinition() {
        // From 427 there are two steps: the first shows 428 with 429 in the right-hand field, the
        // second lands on 429 and hides the control.
        DefinitionViewActivity page = openRow(427);
        page.logoLayout.performClick();
        assertEquals(NAMES[428], text(page, R.id.textDefinition));
        assertEquals(NAMES[429], text(page, R.id.RtextDefinition));
        page.logoLayout.performClick();
        assertEquals(NAMES[429], text(page, R.id.textDefinition));
        assertEquals(View.GONE, page.logoLayout.getVisibility());
    }

    @Test
    public void xRaysBadgeIsXrAsNeighbourAndWhenSteppedOnto() {
        // The row is found by its text, so the test follows X-rays wherever it sits; it appears
        // first in the neighbour badge, then in the main one after a step.
        int xRays = java.util.Arrays.asList(NAMES).indexOf("X-rays");
        DefinitionViewActivity page = openRow(xRays - 1);
        assertEquals("XR", text(page, R.id.RInfoDefView));
        page.logoLayout.performClick();
        assertEquals("XR", text(page, R.id.InfoValView));
    }

    @Test
    public void definitionOfTheDayOpensItsPage() {
        // A stored date that cannot match today makes the home screen pick anew and store the
        // index under def_random, read back below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("person_date", "never").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int day = PreferenceManager.getDefaultSharedPreferences(home).getInt("def_random", -1);
        assertEquals(NAMES[day], home.mDefTitle.getText().toString());
        home.findViewById(R.id.card_defintion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        DefinitionViewActivity page = Robolectric.buildActivity(DefinitionViewActivity.class, intent).setup().get();
        assertEquals(NAMES[day], text(page, R.id.textDefinition));
        assertEquals(day, DefinitionViewActivity.adapterPosition);
        // the action bar's up arrow is shown and closes the page
        ArrayList<View> up = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(up, page.getString(R.string.abc_action_bar_up_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void listReturnsToTheLastDefinitionShown() {
        DefinitionViewActivity page = openRow(300);
        page.logoLayout.performClick();
        // After one step from row 300, the list must reopen at 301, the definition last shown.
        page.onBackPressed();
        DefinitionActivity list = Robolectric.buildActivity(DefinitionActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A manual measure and a 1000x2000 layout give the RecyclerView real children, so the
        // layout manager can report the first visible row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(301, ((androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
