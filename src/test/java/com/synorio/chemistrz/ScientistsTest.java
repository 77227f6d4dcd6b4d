/*
 * Tests the scientist list and detail page. openRow checks the list holds 50 rows, taps one
 * through ScreensTest.row and lets ScreensTest.next build the page from the intent that the tap
 * started. NAMES is read from resources so tests can find a row's position by name. The tests then
 * check the page's text line, its awards card, the link it opens and how the image screen is
 * reached.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.activities.ScientistActivity;
import com.synorio.chemistrz.activities.ImageViewActivity;
import com.synorio.chemistrz.activities.ScientistViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScientistsTest {

    static final String[] NAMES = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Scitentist_names);

    /** Taps row {@code position} of the list and opens the page it starts. */
    static ScientistViewActivity openRow(int position) {
        ScientistActivity list = Robolectric.buildActivity(ScientistActivity.class).setup().get();
        // A change in the resource count fails here, before any row is tapped.
        assertEquals(50, ((RecyclerView) list.findViewById(R.id.ScientistRecyclerView)).getAdapter().getItemCount());
        return (ScientistViewActivity) ScreensTest.next(list, ScreensTest.row(list, R.id.ScientistRecyclerView, position), ScientistViewActivity.class);
    }

    @Test
    public void pageShowsCountryPeriodAndAwards() {
        int curie = Arrays.asList(NAMES).indexOf("Marie Curie");
        ScientistViewActivity page = openRow(curie);
        assertEquals("Marie Curie", page.nameText.getText().toString());
        // Country and life span share one line, joined by a bullet, with the two years separated
        // by a spaced hyphen.
        assertEquals("Poland / France • 1867 - 1934", page.periodText.getText().toString());
        assertEquals(View.VISIBLE, page.awardsCard.getVisibility());
        LinearLayout awards = page.findViewById(R.id.awrdsListView);
        // Child 0 of the awards list is not an award row, so the first award is child 1. It must
        // equal entry 0 of array _27.
        TextView first = awards.getChildAt(1).findViewById(R.id.textAwards);
        assertEquals(page.getResources().getStringArray(R.array._27)[0], first.getText().toString());
    }

    @Test
    public void noAwardsHidesTheCard() {
        // This guards the precondition: entry 0 of array _0 is the "#####" marker. The page must
        // treat that marker as having no awards and hide the card.
        assertEquals("#####", RuntimeEnvironment.getApplication().getResources().getStringArray(R.array._0)[0]);
        assertEquals(View.GONE, openRow(0).awardsCard.getVisibility());
    }

    @Test
    public void wikiLinkMapsItsName() {
        ScientistViewActivity page = openRow(Arrays.asList(NAMES).indexOf("GN Ramachandran"));
        // The started intent's data must use the mapped article name, which is spelled differently
        // from the list entry.
        page.wikiCard.performClick();
        assertEquals("https://en.wikipedia.org/wiki/G._N._Ramachandran",
                shadowOf(page).getNextStartedActivity().getData().toString());
    }

    @Test
    public void rowsShowImagesAndPageImageOpensTheImageScreen() throws Exception {
        ScientistActivity list = Robolectric.buildActivity(ScientistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.ScientistRecyclerView);
        // A manual measure and layout over a 1000x2000 pixel area makes the RecyclerView create
        // its first row views, which it has no window size to do otherwise.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ImageView image = rows.getChildAt(0).findViewById(R.id.sctImage);
        // The drawable is set later, so the loop sleeps real time and idles the looper up to 200
        // times at 10 ms each. That is about two seconds at most, and it stops as soon as the
        // image appears.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, image.getDrawable() != null);

        ScientistViewActivity page = openRow(2);
        page.imageView.performClick();
        // The image screen is built from the intent the page started, and its title must be that
        // row's name.
        ImageViewActivity screen = Robolectric.buildActivity(ImageViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(NAMES[2], screen.getTitle().toString());
    }
}
