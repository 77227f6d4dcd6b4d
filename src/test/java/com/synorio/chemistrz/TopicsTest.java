package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.activities.TopicsActivity;
import com.synorio.chemistrz.activities.TopicsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /** Taps row {@code position} of the topics list and opens the page it starts. */
    static TopicsViewActivity openRow(int position) {
        TopicsActivity list = Robolectric.buildActivity(TopicsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.TopicsRecyclerView);
        assertEquals(19, rows.getAdapter().getItemCount());
        rows.scrollToPosition(position);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(TopicsViewActivity.class, intent).setup().get();
    }

    @Test
    public void topicPageShowsChapterWithMarkupAsHtml() {
        TopicsViewActivity page = openRow(0);
        Resources res = page.getResources();
        assertEquals(res.getString(R.string.chapterHeading_0), ((TextView) page.findViewById(R.id.TopicsTiltle)).getText().toString());
        assertEquals(res.getStringArray(R.array.topicIntroduction)[0], ((TextView) page.findViewById(R.id.topicIntro)).getText().toString());
        String[] headers = res.getStringArray(R.array.header_0);
        assertEquals(headers.length, page.bodyLayout.getChildCount());
        assertEquals(headers.length, page.sideList.getAdapter().getCount());
        for (int i = 0; i < headers.length; i++) {
            TextView header = page.bodyLayout.getChildAt(i).findViewById(R.id.HeaderTopic);
            assertEquals(headers[i], header.getText().toString());
            String body = ((TextView) page.bodyLayout.getChildAt(i).findViewById(R.id.ContentTopic)).getText().toString();
            assertFalse(body, body.contains("@nw") || body.contains("@np") || body.contains("@IMG") || body.contains("#@"));
        }
        // "@nw @IMG\"ic_top_1\" #@" became a line break and an image from that drawable
        Spanned first = (Spanned) ((TextView) page.bodyLayout.getChildAt(0).findViewById(R.id.ContentTopic)).getText();
        assertTrue(first.toString().contains("\n"));
        ImageSpan[] images = first.getSpans(0, first.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals("ic_top_1", images[0].getSource());
        assertEquals(96, images[0].getDrawable().getIntrinsicWidth());
    }
}
