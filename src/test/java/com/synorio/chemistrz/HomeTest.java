/*
 * Exercises the home screen against the default shared preferences, which tests read and seed with
 * commit() before calling start() for a fresh activity. Covered are the daily scientist and
 * definition picks, the promo cards that open store pages and stay closed, the rate card's open
 * counter and feedback dialog, card and menu navigation, the ad-free menu, the drawer order and
 * share chooser, and the topic carousel. click() taps a view, drains the main looper and returns
 * the next activity started.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TopicAdapter2;

import com.google.android.material.navigation.NavigationView;
import com.synorio.chemistrz.activities.*;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during setup so the cards show their final state.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static Intent click(MainActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void dayOfTheScientistAndDefinitionChangesOncePerDay() {
        MainActivity home = start();
        assertTrue(MobileAds.initialized);
        String today = prefs.getString("person_date", "");
        // The first start replaces the earlier stored date with today's.
        assertNotEquals("26-11-2017", today);
        String[] names = home.getResources().getStringArray(R.array.Scitentist_names);
        assertEquals(names[prefs.getInt("sct_random", -1)], home.mPerTitle.getText().toString());

        // the same day keeps the stored picks
        prefs.edit().putInt("sct_random", 3).putInt("def_random", 5).commit();
        // person_date still equals today, so the stored pick 3 is shown rather than a new one.
        assertEquals(names[3], start().mPerTitle.getText().toString());
        // a new day picks again, within range
        prefs.edit().putString("person_date", "01-Jan-2000").putInt("sct_random", 999).putInt("def_random", 999).commit();
        MainActivity next = start();
        assertEquals(today, prefs.getString("person_date", ""));
        // 999 is out of range for both arrays, so values below 50 and 430 prove a fresh, bounded
        // pick.
        assertTrue(prefs.getInt("sct_random", 999) < 50 && prefs.getInt("def_random", 999) < 430);
        assertFalse(next.mDefTitle.getText().toString().isEmpty());
    }

    @Test
    public void promoCardsOpenTheStoreAndStayClosed() {
        MainActivity home = start();
        assertEquals(View.VISIBLE, home.cardCalc.getVisibility());
        Intent store = click(home, R.id.card_calc);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.synorio.calculator", store.getDataString());
        click(home, R.id.calc_close);
        assertEquals(View.GONE, home.cardCalc.getVisibility());

        // A new activity proves the closed state was stored, not only hidden in the old view.
        home = start();
        assertEquals(View.GONE, home.cardCalc.getVisibility());
        // with the calculator card gone, the periodic table card takes its place
        assertEquals(View.VISIBLE, home.cardPT.getVisibility());
        assertEquals("https://play.google.com/store/apps/details?id=com.synorio.periodictable", click(home, R.id.card_pt).getDataString());
        click(home, R.id.pt_close);
        // The periodic table card's close persists the same way.
        assertEquals(View.GONE, start().cardPT.getVisibility());
    }

    @Test
    public void rateCardComesOnTheSeventhStart() {
        // Each start counts one open, stored under open_states; starts one to six leave the card
        // hidden.
        for (int i = 0; i < 6; i++) {
            assertEquals(View.GONE, start().cardRate.getVisibility());
        }
        MainActivity home = start();
        assertEquals(View.VISIBLE, home.cardRate.getVisibility());
        assertEquals(Intent.ACTION_VIEW, click(home, R.id.rate_app).getAction());
        // Once the rate button was used, the card stays hidden although the open count keeps
        // rising.
        assertEquals(View.GONE, start().cardRate.getVisibility());
    }

    @Test
    public void notNowAsksForFeedbackAndOpensTheReport() {
        // Six seeded opens make this start the seventh, so the rate card and its not-now button
        // are shown.
        prefs.edit().putInt("open_states", 6).commit();
        MainActivity home = start();
        click(home, R.id.not_rate_app);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReportIssueActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The default true means the check passes only if false was written, the value
        // u.setShowRateCard stores to keep the card closed.
        assertFalse(prefs.getBoolean("rate_close", true));
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity home = start();
        Intent person = click(home, R.id.card_person);
        assertEquals(ScientistViewActivity.class.getName(), person.getComponent().getClassName());
        // -2 as default tells a missing extra apart from the -1 fallback used for the stored pick.
        assertEquals(prefs.getInt("sct_random", -1), person.getIntExtra("position", -2));
        assertEquals(ElementsActivity.class.getName(), click(home, R.id.card_math).getComponent().getClassName());
        assertEquals(TopicsActivity.class.getName(), click(home, R.id.mainTopic_seeAll).getComponent().getClassName());
    }

    @Test
    public void optionsMenuHidesRemoveAdsOnceAdFree() {
        MainActivity home = start();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.nav_home_remove_ad).isVisible());
        // performIdentifierAction runs the selection handler directly, without opening the
        // overflow menu.
        menu.performIdentifierAction(R.id.nav_home_remove_ad, 0);
        assertEquals(RemoveAdsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_home_set, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // ad_free_check is the flag u.a(Context) reads; a new start rebuilds the menu with it set.
        prefs.edit().putBoolean("ad_free_check", true).commit();
        home = start();
        menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.nav_home_remove_ad).isVisible());
    }

    @Test
    public void drawerListsScreensInOrderAndShares() {
        MainActivity home = start();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        int[] order = {R.id.nav_home, R.id.nav_topic, R.id.nav_elem, R.id.nav_def, R.id.nav_sct};
        for (int i = 0; i < order.length; i++) {
            // Items are compared by position, so inserting or reordering drawer entries fails
            // here.
            assertEquals(order[i], menu.getItem(i).getItemId());
        }
        assertTrue(menu.getItem(0).isChecked());
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.synorio.chemistrz"));
    }

    @Test
    public void carouselOpensTopicsAndShowsSubTopicsOnLongPress() {
        MainActivity home = start();
        RecyclerView carousel = home.findViewById(R.id.TopicMainRecyclerView);
        assertEquals(10, carousel.getAdapter().getItemCount());
        carousel.getChildAt(1).performClick();
        assertEquals(TopicsViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Tapping child 1 records position 1 in the static selectedIndex.
        assertEquals(1, TopicAdapter2.selectedIndex);
        carousel.getChildAt(2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView heading = ShadowDialog.getLatestDialog().findViewById(R.id.DailogTopTextView);
        // Child 2's dialog is headed by chapterHeading_3, so heading resources count from one
        // while positions count from zero.
        assertEquals(home.getString(R.string.chapterHeading_3), heading.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
