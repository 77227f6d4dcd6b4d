/*
 * Exercises the search overlay on MainActivity. openSearch triggers the toolbar's search item, and
 * type puts text in the search field and then idles so the result lists refresh. rows counts a
 * list's entries only while the list is VISIBLE. The tests read MainActivity's result collections
 * as well as its views, covering voice input, word-start matching per section and recent searches
 * that outlast one activity. They also cover result taps that start detail pages with their
 * extras, and back closing the search before the screen.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.synorio.chemistrz.activities.DefinitionViewActivity;
import com.synorio.chemistrz.activities.ElementViewActivity;
import com.synorio.chemistrz.activities.MainActivity;
import com.synorio.chemistrz.activities.ScientistViewActivity;
import com.synorio.chemistrz.activities.TopicsViewActivity;

import app.adapter.ScientistAdapter;
import app.adapter.TopicAdapter2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * This is called after each interaction so that updates posted to the main looper have run
     * before anything is asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the search through the toolbar's search item. */
    static MainActivity openSearch(MainActivity home) {
        // Idling first lets the freshly built activity finish its posted setup before the menu
        // item is performed.
        idle();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.nav_home_search, 0);
        assertTrue(home.searchView.isSearchOpen());
        return home;
    }

    static MainActivity home() {
        return openSearch(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static void type(MainActivity home, String text) {
        home.searchView.searchTextView.setText(text);
        idle();
    }

    static int rows(MainActivity home, int listId) {
        ListView list = home.findViewById(listId);
        // A hidden list counts as zero rows even if its adapter still holds earlier results.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() : 0;
    }

    static Intent tapRow(MainActivity home, int listId, int row) {
        ListView list = home.findViewById(listId);
        // The row view comes from the adapter and is clicked with id 0. The intent that the click
        // started is then taken from the activity.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    static String topRecent(MainActivity home) {
        // Child 0 is the newest entry, because each submit puts its query at the top.
        return ((TextView) home.recentList.getChildAt(0).findViewById(R.id.recentText)).getText().toString();
    }

    @Test
    public void typingFillsSectionsWithWordStartMatches() {
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.searchView.voiceButton.getVisibility());
        // The voice button starts a speech intent for a result. receiveResult then returns two
        // candidates, and only the first, "tin", must reach the search field.
        home.searchView.voiceButton.performClick();
        Intent voice = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        ArrayList<String> spoken = new ArrayList<>(Arrays.asList("tin", "thin"));
        shadowOf(home).receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        idle();
        assertEquals("tin", home.searchView.searchTextView.getText().toString());
        // Matching ignores case, so "tin" finds the element "Tin".
        assertTrue(home.elementResults.contains("Tin"));

        type(home, "gas");
        assertTrue(home.topicNames.contains("Gases and the Gas Laws"));
        assertTrue(home.definitionTitles.contains("Ideal gas"));
        // Matches must start at a word, so "gas" in the middle of "degas" must not bring that
        // title in.
        assertFalse(home.definitionTitles.toString().toLowerCase().contains("degas"));
        assertEquals(View.VISIBLE, home.searchRelativeLayout.getVisibility());
        // the rows are on screen under the bar, not only VISIBLE
        Rect shown = new Rect();
        assertTrue(home.findViewById(R.id.topicsList).getGlobalVisibleRect(shown) && shown.height() > 0);
        // While the field has text, the clear button replaces the voice button.
        assertEquals(View.VISIBLE, home.searchView.emptyButton.getVisibility());
        assertEquals(View.GONE, home.searchView.voiceButton.getVisibility());

        type(home, "acid");
        // More than 7 definitions match "acid", but the list shows 7, so the visible list is
        // capped while definitionTitles keeps every match.
        assertTrue(home.definitionTitles.size() > 7);
        assertEquals(7, rows(home, R.id.defintionList));
        // titles starting with the query's first letter come first
        assertTrue(home.definitionTitles.get(0).toLowerCase().startsWith("a"));

        type(home, "iron");
        // "iron" gives one element row and nothing in the visible topics list.
        assertEquals(1, rows(home, R.id.elementList));
        assertEquals(0, rows(home, R.id.topicsList));

        type(home, "faraday");
        assertEquals(1, rows(home, R.id.scientistList));
        assertEquals("Michael Faraday", home.scientistResults.get(0));

        type(home, "qqq");
        // When no section matches, the empty panel switches to the no-results message.
        assertEquals(View.VISIBLE, home.emptyLayout.getVisibility());
        assertEquals("No results found", home.emptyText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void submittedQueriesBecomeRecentSearches() {
        MainActivity home = home();
        // Before any query, the empty panel shows the introductory line instead.
        assertEquals("Search and explore the chemistry world", home.emptyText.getText().toString());

        type(home, "gas");
        home.searchView.submit();
        idle();
        // Submitting clears the field and places the query first in the recent list. After "gas"
        // and then "iron", "iron" is on top.
        assertEquals("", home.searchView.searchTextView.getText().toString());
        assertEquals(View.VISIBLE, home.recentLayout.getVisibility());
        assertEquals("gas", topRecent(home));
        type(home, "iron");
        home.searchView.submit();
        idle();
        assertEquals("iron", topRecent(home));

        // A second MainActivity still lists both entries, newest first, so the recent searches are
        // kept beyond a single activity.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity recreated = openSearch(again.get());
        assertEquals(2, recreated.recentList.getChildCount());
        assertEquals("iron", topRecent(recreated));
        // Tapping the older entry at index 1 puts "gas" back in the field and runs the search,
        // which fills the topics list.
        recreated.recentList.getChildAt(1).findViewById(R.id.recentText).performClick();
        idle();
        assertEquals("gas", recreated.searchView.searchTextView.getText().toString());
        assertTrue(rows(recreated, R.id.topicsList) > 0);

        // Emptying the field brings back the panel with the clear button, whose icon must carry
        // letters.
        recreated.searchView.emptyButton.performClick();
        idle();
        assertTrue(ScreensTest.hasWord(recreated.clearButton.getDrawable()));
        recreated.clearButton.performClick();
        // Clearing first asks for confirmation, and only the positive button empties the list and
        // restores the introductory text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, recreated.recentList.getChildCount());
        assertEquals("Search and explore the chemistry world", recreated.emptyText.getText().toString());
        // A fresh activity also finds no recent items, so the clearing reached the shared store
        // and not just the views.
        assertEquals(0, openSearch(Robolectric.buildActivity(MainActivity.class).setup().get()).recentItems.size());
    }

    @Test
    public void resultsOpenTheirPages() {
        MainActivity home = home();
        type(home, "gas laws");
        Intent topic = tapRow(home, R.id.topicsList, 0);
        assertEquals(TopicsViewActivity.class.getName(), topic.getComponent().getClassName());
        // The chosen chapter is read from the static TopicAdapter2.selectedIndex, and that
        // chapter's heading resource must name the tapped topic.
        assertEquals("Gases and the Gas Laws", home.getString(new app.topic.model.ChapterList().chapters[TopicAdapter2.selectedIndex].headingRes));

        type(home, "ideal gas law");
        Intent definition = tapRow(home, R.id.defintionList, 0);
        assertEquals(DefinitionViewActivity.class.getName(), definition.getComponent().getClassName());
        assertEquals("Ideal gas law", definition.getStringExtra("defintion"));
        // The page gets the title, the title's index in definitionNames, and the next name as
        // "Rdefintion". For index i these are names[i] and names[i + 1].
        int index = definition.getIntExtra("adapterPosition", -1);
        assertEquals("Ideal gas law", home.definitionNames[index]);
        assertEquals(home.definitionNames[index + 1], definition.getStringExtra("Rdefintion"));

        type(home, "iron");
        Intent element = tapRow(home, R.id.elementList, 0);
        assertEquals(ElementViewActivity.class.getName(), element.getComponent().getClassName());
        // The extra is the element's position in the full list, not its row 0 among the results.
        assertEquals(25, element.getIntExtra("position", -1));

        type(home, "faraday");
        Intent scientist = tapRow(home, R.id.scientistList, 0);
        assertEquals(ScientistViewActivity.class.getName(), scientist.getComponent().getClassName());
        int position = scientist.getIntExtra("position", -1);
        assertEquals("Michael Faraday", home.scientistNames[position]);
        // The image extra must be the ScientistAdapter.scientistImages entry at the same position
        // as the name.
        assertEquals(ScientistAdapter.scientistImages[position], scientist.getIntExtra("image", 0));
    }

    @Test
    public void backClosesTheSearchFirst() {
        MainActivity home = home();
        // The first back press only closes the search. The content frame returns and the activity
        // stays open.
        home.onBackPressed();
        assertFalse(home.searchView.isSearchOpen());
        assertEquals(View.VISIBLE, home.contentFrame.getVisibility());
        assertFalse(home.isFinishing());
        // a reopened search shows its panel again
        openSearch(home);
        idle();
        assertEquals(View.VISIBLE, home.emptyLayout.getVisibility());
        // With the search reopened it takes two presses to finish: the first closes the search and
        // the second leaves the screen.
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
