/*
 * Walks every screen of the app along the route a user takes, and provides helpers that the other
 * test classes reuse. next runs a tap given as a Runnable, idles the looper, takes the intent the
 * source activity started, checks its target class and builds that activity from the intent.
 * click, drawer and row produce those Runnables for a view, a navigation-drawer item or a list
 * row. showsWord and hasWord check that a toolbar action is really on screen, either as text or as
 * an icon with transparent letters.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.google.android.material.navigation.NavigationView;
import com.synorio.chemistrz.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every screen of the manifest opens from the screen and control that lead to it in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Runs the action on the screen and opens the screen it starts. */
    static Activity next(Activity from, Runnable action, Class<? extends Activity> expected) {
        action.run();
        // Idling runs click work posted to the main looper, so the intent has been started before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // action started. If nothing was started it returns null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new activity. setup() carries
        // it through create, start and resume.
        Activity opened = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An activity that finished itself during setup counts as failing to open.
        assertFalse(opened.isFinishing());
        return opened;
    }

    static Runnable click(Activity a, int id) {
        return () -> a.findViewById(id).performClick();
    }

    static Runnable drawer(Activity a, int id) {
        // The drawer's menu item is performed directly, without opening the drawer first.
        return () -> ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Scrolling, then measuring and laying out a 1000x2000 area, binds a holder for the position.
     * Without the layout, findViewHolderForAdapterPosition would find no holder.
     */
    static Runnable row(Activity a, int listId, int position) {
        return () -> {
            RecyclerView list = a.findViewById(listId);
            list.scrollToPosition(position);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        };
    }

    /** The bar's button shows the word on screen: as its text, or in the letters of its icon. */
    static boolean showsWord(View bar, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Content descriptions are matched as well, so a button that shows only an icon is still
        // found by its description.
        bar.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        TextView button = (TextView) found.get(0);
        // A width above zero means the button was laid out in the bar. With no text, the icon is
        // read from the left compound drawable.
        return button.getWidth() > 0 && (button.getText().length() > 0 || hasWord(button.getCompoundDrawables()[0]));
    }

    /** The placeholder carries see-through letters across its middle row. */
    static boolean hasWord(Drawable icon) {
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        // The scan covers the middle half of the middle row. For a bitmap 96 pixels wide, x runs
        // from 24 to 71, and the first fully transparent pixel counts as a letter.
        for (int x = bitmap.getWidth() / 4; x < bitmap.getWidth() * 3 / 4; x++) {
            if (Color.alpha(bitmap.getPixel(x, bitmap.getHeight() / 2)) == 0) return true;
        }
        return false;
    }

    @Test
    public void everyScreenOpens() {
        // home and each list screen are kept as sources, so every screen is reached from the
        // screen that leads to it.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(home, click(home, R.id.card_defintion), DefinitionViewActivity.class);
        Activity scientist = next(home, click(home, R.id.card_person), ScientistViewActivity.class);
        // image_scrolling_top opens the image screen from both the scientist page and the element
        // page.
        next(scientist, click(scientist, R.id.image_scrolling_top), ImageViewActivity.class);
        Activity elements = next(home, click(home, R.id.card_math), ElementsActivity.class);
        Activity element = next(elements, row(elements, R.id.ElementsRecyclerView, 0), ElementViewActivity.class);
        next(element, click(element, R.id.image_scrolling_top), ImageViewActivity.class);
        Activity topics = next(home, click(home, R.id.mainTopic_seeAll), TopicsActivity.class);
        next(topics, row(topics, R.id.TopicsRecyclerView, 0), TopicsViewActivity.class);
        // The home drawer item must open MainActivity again without it finishing.
        next(home, drawer(home, R.id.nav_home), MainActivity.class);
        Activity definitions = next(home, drawer(home, R.id.nav_def), DefinitionActivity.class);
        next(definitions, row(definitions, R.id.recycler_view, 0), DefinitionViewActivity.class);
        Activity scientists = next(home, drawer(home, R.id.nav_sct), ScientistActivity.class);
        next(scientists, row(scientists, R.id.ScientistRecyclerView, 0), ScientistViewActivity.class);
        next(home, drawer(home, R.id.nav_about), AboutActivity.class);
        Activity settings = next(home, drawer(home, R.id.nav_set), SettingsActivity.class);
        // Remove-ads, report and request are all reached from the same settings screen.
        next(settings, click(settings, R.id.remove_ads), RemoveAdsActivity.class);
        next(settings, click(settings, R.id.report_issue), ReportIssueActivity.class);
        next(settings, click(settings, R.id.request_feature), RequestFeatureActivity.class);
    }
}
