/*
 * Builds element pages straight from a zero-based "position" extra, so 25 is iron (atomic number
 * 26), 117 is oganesson and 7 is oxygen. Tests compare the page's text fields with expected data,
 * check that list row 0 alone keeps a top margin once views are recycled, and follow the wiki
 * card, the element image and the promo card to the intents they start.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.activities.ElementViewActivity;
import com.synorio.chemistrz.activities.ElementsActivity;
import com.synorio.chemistrz.activities.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ElementsTest {

    static ElementViewActivity page(int position) {
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(ElementViewActivity.class, intent).setup().get();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void elementPageShowsItsData() {
        ElementViewActivity iron = page(25);
        assertEquals("Iron", text(iron.NameText));
        assertEquals("Atomic Number: 26", text(iron.textAtomic));
        // The neutron field holds the bare number, unlike the labelled fields around it.
        assertEquals("30", text(iron.textNetron));
        assertEquals("Electron Shell Config: 2, 8, 14, 2", text(iron.textShell));
        assertEquals("Melting Point: 1811 K", text(iron.textMelt));

        ElementViewActivity oganesson = page(117);
        assertEquals("Oganesson", text(oganesson.NameText));
        assertEquals("Atomic Number: 118", text(oganesson.textAtomic));
        assertEquals("176", text(oganesson.textNetron));
        // After layout runs, "111" joins three line counts of one each, so element 118's longer
        // values fit without wrapping.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("111", "" + oganesson.textElectron.getLineCount() + oganesson.textProton.getLineCount() + oganesson.textNetron.getLineCount());
        assertEquals("Electron Shell Config: 2, 8, 18, 32, 32, 18, 8", text(oganesson.textShell));
        assertEquals("Melting Point: 325 K", text(oganesson.textMelt));
        // the last key read: every key before it was there and of the right type
        assertEquals("https://en.wikipedia.org/wiki/Oganesson", oganesson.wikiLink);
    }

    @Test
    public void onlyTheFirstListRowKeepsTheTopGap() {
        ElementsActivity list = Robolectric.buildActivity(ElementsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.ElementsRecyclerView);
        rows.measure(0, 0);
        // A fixed 1000x2000 layout binds the first screen of rows before their margins are read.
        rows.layout(0, 0, 1000, 2000);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(gap(first) > 0);
        // Forty scrolls of 200 px move 8000 px, enough for the first row's view to be recycled and
        // rebound to a later element.
        for (int i = 0; i < 40; i++) rows.scrollBy(0, 200);
        // the first row's view now shows a later element, without the gap
        assertTrue(rows.getChildAdapterPosition(first) > 0);
        assertEquals(0, gap(first));
    }

    static int gap(View row) {
        // Top margin of the row's inner topic layout, positive only for row 0 per the test above.
        return ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.layout_topic_list).getLayoutParams()).topMargin;
    }

    @Test
    public void pageCardsAndImageOpenTheirTargets() {
        ElementViewActivity page = page(7);
        page.mCardViewWiki.performClick();
        assertEquals("https://en.wikipedia.org/wiki/Oxygen", shadowOf(page).getNextStartedActivity().getDataString());

        page.elementImageView.performClick();
        Intent image = shadowOf(page).getNextStartedActivity();
        ImageViewActivity screen = Robolectric.buildActivity(ImageViewActivity.class, image).setup().get();
        assertEquals("Oxygen", screen.getTitle().toString());
        // Entry names are compared instead of raw ids, so a mismatch reports readable names.
        assertEquals(page.getResources().getResourceEntryName(R.drawable.el_8), page.getResources().getResourceEntryName(image.getIntExtra("image", 0)));
        // A BitmapDrawable shows the passed id resolved to an actual image.
        assertEquals(true, ((ImageView) screen.findViewById(R.id.image_view)).getDrawable() instanceof BitmapDrawable);

        // the promo card opens the store through the layout's onClick and then stays closed
        assertEquals(View.VISIBLE, page.cardPTAd.getVisibility());
        page.cardPTAd.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals(View.GONE, page.cardPTAd.getVisibility());
        // A new page for position 8 also hides the card, so the closed state outlives the page
        // that closed it.
        assertEquals(View.GONE, page(8).cardPTAd.getVisibility());
    }
}
