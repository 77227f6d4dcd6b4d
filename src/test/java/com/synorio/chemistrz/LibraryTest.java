/*
 * Drives each class on its own: a ParcelWriter writes two keyed blocks into a Parcel and is
 * recreated at position 0 to seek keys and copy a found block; a DebouncedClickListener gets
 * clicks before and after the main looper runs; a SuggestionAdapter filters three strings, polled
 * until results arrive.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.DebouncedClickListener;
import app.parcel.ParcelWriter;
import app.search.view.SuggestionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The public calls other code makes on ParcelWriter, DebouncedClickListener and SuggestionAdapter. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void parcelWriterWritesKeyedBlocksAndFindsThem() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.beginBlock(1);
        parcel.writeInt(42);
        writer.beginBlock(2);
        parcel.writeString("neon");
        writer.endBlock();

        parcel.setDataPosition(0);
        // Block 1 spans 12 bytes, 4 each for the length slot, key 1 and the int 42.
        assertEquals(12, parcel.readInt());   // length slot, key and one int
        assertEquals(1, parcel.readInt());

        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.seekTo(2));
        assertEquals("neon", parcel.readString());

        parcel.setDataPosition(0);
        ParcelWriter missing = new ParcelWriter(parcel);
        // Key 3 is not written, so the seek runs past both blocks and reports false.
        assertFalse(missing.seekTo(3));

        parcel.setDataPosition(0);
        ParcelWriter outer = new ParcelWriter(parcel);
        assertTrue(outer.seekTo(1));
        ParcelWriter sub = (ParcelWriter) outer.copy();
        // The copy covers block 1's payload: from byte 8, after the length slot and key, to byte
        // 12, after the 4-byte int.
        assertEquals(8, sub.start);
        assertEquals(12, sub.end);
        assertEquals("  ", sub.indent);
        // The copy gets the same cache map object, since FieldParcel keeps the maps it is given by
        // reference.
        assertSame(outer.classCache, sub.classCache);
        parcel.recycle();
    }

    @Test
    public void debouncedClickBlocksUntilTheResetRuns() {
        AtomicInteger clicks = new AtomicInteger();
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                clicks.incrementAndGet();
            }
        };
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(screen);
        screen.setContentView(view);
        // The second click comes before any reset has run, so only one reaches onDebouncedClick.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks.get());
        // Idling lets the posted reset run, after which a click is accepted again.
        shadowOf(Looper.getMainLooper()).idle();
        listener.onClick(view);
        assertEquals(2, clicks.get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void suggestionAdapterFiltersByPrefixIgnoringCase() throws Exception {
        SuggestionAdapter adapter = new SuggestionAdapter(RuntimeEnvironment.getApplication(),
                new String[] {"Iron", "iodine", "Nitrogen"}, new ColorDrawable(), true);
        List<Integer> counts = new ArrayList<>();
        // Filter work runs off the main thread; the listener gets the result count once results
        // are published.
        adapter.getFilter().filter("I", counts::add);
        // Polls up to 200 times 10 ms, about two seconds, idling the main looper so published
        // results are delivered.
        for (int i = 0; i < 200 && counts.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Iron and iodine start with i when case is ignored, Nitrogen does not, leaving 2 rows.
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("iodine", ((TextView) row.findViewById(R.id.suggestion_text)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.suggestion_icon)).getDrawable() instanceof ColorDrawable);

        SuggestionAdapter plain = new SuggestionAdapter(RuntimeEnvironment.getApplication(), new String[] {"Iron"}, null, false);
        plain.suggestions.add("Iron");
        // With no icon and false as last argument, the row's holder keeps no icon view.
        assertNull(((SuggestionAdapter.SuggestionViewHolder) plain.getView(0, null, null).getTag()).iconView);
    }
}
