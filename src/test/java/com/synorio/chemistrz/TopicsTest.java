/*
 * Tests the topics list and a topic page. openRow checks that the list holds 19 chapters and opens
 * one through ScreensTest's row and next helpers. The page test checks the heading and
 * introduction, then one body view and one side-list entry per section header. It also checks that
 * the markup in section text is rendered as line breaks and images. Further tests drive the end
 * drawer that jumps to a section, and the long-press dialog that lists a chapter's headers and
 * survives recreation.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synorio.chemistrz.activities.TopicsActivity;
import com.synorio.chemistrz.activities.TopicsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /** Taps row {@code position} of the list and opens the page it starts. */
    static TopicsViewActivity openRow(int position) {
        TopicsActivity list = Robolectric.buildActivity(TopicsActivity.class).setup().get();
        // A change in the chapter count fails here, before a row is tapped.
        assertEquals(19, ((RecyclerView) list.findViewById(R.id.TopicsRecyclerView)).getAdapter().getItemCount());
        return (TopicsViewActivity) ScreensTest.next(list, ScreensTest.row(list, R.id.TopicsRecyclerView, position), TopicsViewActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void topicPageShowsChapterWithMarkupAsHtml() {
        TopicsViewActivity page = openRow(0);
        Resources res = page.getResources();
        assertEquals(res.getString(R.string.chapterHeading_0), ((TextView) page.findViewById(R.id.TopicsTiltle)).getText().toString());
        assertEquals(res.getStringArray(R.array.topicIntroduction)[0], ((TextView) page.findViewById(R.id.topicIntro)).getText().toString());
        // the collapsing header draws no title of its own over the introduction
        assertNull(((CollapsingToolbarLayout) page.appBarLayout.getChildAt(0)).getTitle());
        // The page toolbar must show its "Sections" action in the bar rather than hiding it.
        assertTrue(ScreensTest.showsWord(page.findViewById(R.id.toolbarTopic), "Sections"));
        String[] headers = res.getStringArray(R.array.header_0);
        // Each header gives one child in bodyLayout and one entry in sideList, so both counts must
        // equal the length of the header array.
        assertEquals(headers.length, page.bodyLayout.getChildCount());
        assertEquals(headers.length, page.sideList.getAdapter().getCount());
        for (int i = 0; i < headers.length; i++) {
            TextView header = page.bodyLayout.getChildAt(i).findViewById(R.id.HeaderTopic);
            assertEquals(headers[i], header.getText().toString());
            String body = ((TextView) page.bodyLayout.getChildAt(i).findViewById(R.id.ContentTopic)).getText().toString();
            // No markup token may be left in the shown text, and the body itself is the failure
            // message.
            assertFalse(body, body.contains("@nw") || body.contains("@np") || body.contains("@IMG") || body.contains("#@"));
        }
        // "@nw @IMG\"ic_top_1\" #@" became a line break and an image from that drawable
        Spanned first = (Spanned) ((TextView) page.bodyLayout.getChildAt(0).findViewById(R.id.ContentTopic)).getText();
        // The span's source keeps the drawable name. The width check shows that the drawable
        // itself was loaded, at 96 pixels wide, and not just named.
        assertTrue(first.toString().contains("\n"));
        ImageSpan[] images = first.getSpans(0, first.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals("ic_top_1", images[0].getSource());
        assertEquals(96, images[0].getDrawable().getIntrinsicWidth());
    }

    /** Lets the drawer's slide run: it advances as the drawer is drawn. */
    static void settle(TopicsViewActivity page) {
        // Drawing the decor view into a 1x1 bitmap drives the drawer's slide. 40 steps of 25 ms
        // advance the clock by one second in total.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            page.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void sideListScrollsToItsSectionAndMenuOpensIt() {
        TopicsViewActivity page = openRow(0);
        // Idling lets the page's posted work finish before the toolbar item opens the drawer at
        // the end edge.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) page.findViewById(R.id.toolbarTopic)).getMenu().performIdentifierAction(R.id.list, 0);
        settle(page);
        assertTrue(page.drawerLayout.isDrawerOpen(Gravity.END));

        // A null view is passed, so the item listener must rely on the position alone to pick
        // section 1.
        page.sideList.performItemClick(null, 1, 0);
        settle(page);
        assertFalse(page.drawerLayout.isDrawerOpen(Gravity.END));
        // Section 1 starts below the top, so a correct jump gives a scroll offset above zero.
        assertTrue(page.bodyLayout.getChildAt(1).getTop() > 0);
        // the section's top in the scrolled content is where the view now starts
        assertEquals(page.bodyLayout.getTop() + page.bodyLayout.getChildAt(1).getTop(), page.scrollView.getScrollY());

        page.wikiCard.performClick();
        // The address joins a fixed prefix with entry 0 of Topics_WikiLinks, which matches the
        // chapter opened.
        assertEquals("https://en.wikipedia.org/wiki/" + page.getResources().getStringArray(R.array.Topics_WikiLinks)[0],
                shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void longPressShowsTheChapterSubTopics() {
        ActivityController<TopicsActivity> screen = Robolectric.buildActivity(TopicsActivity.class).setup();
        TopicsActivity list = screen.get();
        assertTrue(ScreensTest.showsWord(list.findViewById(R.id.toolbar), "Search"));
        RecyclerView rows = list.findViewById(R.id.TopicsRecyclerView);
        // The list is measured and laid out by hand so that row 1 exists as a child view before it
        // is long-pressed.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.chapterHeading_1), ((TextView) dialog.findViewById(R.id.DailogTopTextView)).getText().toString());
        // The description is the chapter's headers joined with a comma and a space, for example
        // "A, B, C" for three headers.
        assertEquals(String.join(", ", list.getResources().getStringArray(R.array.header_1)),
                ((TextView) dialog.findViewById(R.id.DailogTopDesc)).getText().toString());

        // turning the device rebuilds the open dialog with the same chapter
        screen.recreate();
        // Idling after recreate lets the rebuilt dialog show, so getLatestDialog returns the new
        // dialog and not the old one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getString(R.string.chapterHeading_1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.DailogTopTextView)).getText().toString());
        // The dialog is dismissed so it does not stay open past the test.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
