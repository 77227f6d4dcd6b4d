/*
 * Runs a search screen that shows matches in four sections (topics, definitions, elements,
 * scientists), a recent-search history kept in the default SharedPreferences, and a navigation
 * drawer. onCreate loads the full name, description, symbol and colour arrays from resources,
 * wires up the views and registers SearchQueryListener and SearchViewStateListener, which both
 * receive this activity. Each section's matches are held as a pair of parallel lists: display text
 * plus an index into the full arrays. Rows and click handlers read these lists by position. The
 * static helpers clearResults, attachAdapter and updateSectionVisibility work on those public
 * fields. Rows are built from the lists when attachAdapter runs, because fitListHeight measures
 * every row at once, so the lists must be filled before a section is attached.
 */
package app.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.synorio.chemistrz.R;
import com.synorio.chemistrz.activities.AboutActivity;
import com.synorio.chemistrz.activities.DefinitionActivity;
import com.synorio.chemistrz.activities.DefinitionViewActivity;
import com.synorio.chemistrz.activities.ElementViewActivity;
import com.synorio.chemistrz.activities.ElementsActivity;
import com.synorio.chemistrz.activities.MainActivity;
import com.synorio.chemistrz.activities.ScientistActivity;
import com.synorio.chemistrz.activities.ScientistViewActivity;
import com.synorio.chemistrz.activities.SettingsActivity;
import com.synorio.chemistrz.activities.TopicsActivity;
import com.synorio.chemistrz.activities.TopicsViewActivity;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.ThemeHelper;
import app.adapter.DefinitionAdapter;
import app.adapter.ElementAdapter;
import app.adapter.ScientistAdapter;
import app.adapter.TopicAdapter2;
import app.topic.model.ChapterList;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    // UI
    public RelativeLayout searchRelativeLayout;
    /**
     * recentLayout is the history section as a whole; recentList holds the history views, which
     * the clear dialog removes with removeAllViews.
     */
    public LinearLayout recentLayout, recentList;

    /**
     * Filled in onCreate from keys "recent_list_0" up to "recent_list_" + (size - 1); a missing
     * key becomes "".
     */
    public List<String> recentItems = new ArrayList<>();

    /**
     * Mirrors the stored "recent_list_size" value and is reset to 0 when history is cleared.
     */
    public int recentCount;
    public ImageView clearButton;

    public RelativeLayout emptyLayout;
    public android.widget.TextView emptyText, topicsHeader, definitionsHeader, elementsHeader, scientistsHeader;
    public ImageView emptyImage;
    /**
     * One editor is created in onCreate and kept for later writes; the clear dialog commits
     * through it with apply().
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Set to "start" at the end of history loading in onCreate.
     */
    public String startState;

    // list view
    public ListView topicsList, definitionsList, elementsList, scientistsList;

    public FrameLayout contentFrame;

    public ChapterList store = new ChapterList();
    /**
     * Parallel to topicImages. Each topicImages value is an index into TopicAdapter2.icons and is
     * also the value stored in TopicAdapter2.selectedIndex when the row is clicked.
     */
    public List<String> topicNames = new ArrayList<>();
    public List<Integer> topicImages = new ArrayList<>();

    public String[] definitionNames;
    public String[] definitionDescriptions;
    /**
     * Built once per activity and indexed by the same position as definitionNames and
     * definitionDescriptions.
     */
    public String[] definitionColors = DefinitionAdapter.buildColors();
    public List<String> definitionTitles = new ArrayList<>();
    /**
     * Parallel to definitionTitles; each entry is a position in the full definition arrays, not a
     * row number.
     */
    public List<Integer> definitionIndexes = new ArrayList<>();

    public String[] elementNames;
    public String[] elementSymbols;
    public String[] elementColors = ElementAdapter.buildColors();
    public List<String> elementResults = new ArrayList<>();
    /**
     * Positions in elementSymbols and elementColors. The click handler also passes them on as the
     * "position" extra.
     */
    public List<Integer> elementIndexes = new ArrayList<>();

    public String[] scientistNames;
    public List<String> scientistResults = new ArrayList<>();
    /**
     * scientistIndexes runs parallel to scientistResults and indexes ScientistAdapter.scientistImages.
     */
    public List<Integer> scientistIndexes = new ArrayList<>();
    public List<String> pendingNames;
    public List<Integer> pendingIds;
    /**
     * Holds the four-character text "null", not a null reference, so calling methods on it does
     * not throw.
     */
    public String lastQuery = "null";

    // toolbar
    public DrawerLayout drawerLayout;
    /**
     * Its drawer indicator is brought in line with the drawer state by syncState in onPostCreate.
     */
    public ActionBarDrawerToggle drawerToggle;
    public MaterialSearchView searchView;

    // Adapter showing at most 7 results of one type.
    // Type mapping: 't'=Topic, 'd'=Definition, 'e'=Element, 's'=Scientist
    public class SearchResultAdapter extends BaseAdapter {

        /**
         * Starts as the full match count and is clamped in place to 7 on the first getCount call.
         * The list therefore never asks getView for a position above 6.
         */
        public int count;
        public char type;

        /**
         * type picks which pair of result lists getView reads. Any character other than 't', 'd',
         * 'e' or 's' gives a row with no text set.
         */
        public SearchResultAdapter(char type, int count) {
            this.count = count;
            this.type = type;
        }

        @Override
        public int getCount() {
            // Example: 12 scientist matches → count becomes 7, and 5 matches stay 5.
            if (count > 7) {
                count = 7;
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            // Clicks do not use getItem or getItemId. The activity's listeners look up the row
            // position in its own index lists.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view is ignored. fitListHeight
            // also calls this once per row to measure it.
            View v = getLayoutInflater().inflate(R.layout.list_item_search, null);
            ImageView bigImage = v.findViewById(R.id.topImgSearch);
            // The circular image is shown only for scientists; the other types draw on the large
            // image.
            ImageView mutiImage = v.findViewById(R.id.topImgSearchCir);
            TextView topic = v.findViewById(R.id.topTextSearch);
            TextView subTopic = v.findViewById(R.id.toInfoSearch);

            if (type == 't') {
                topic.setText(topicNames.get(i));
                bigImage.setImageResource(TopicAdapter2.icons[topicImages.get(i)]);
            } else if (type == 'd') {
                topic.setText(definitionTitles.get(i));
                // The badge is the first two letters in upper case, e.g. "Acid" → "AC". "X-rays"
                // is special-cased to "XR" instead of "X-". Any other title needs at least two
                // characters for substring.
                String symbol = definitionTitles.get(i).equals("X-rays") ? "XR" : definitionTitles.get(i).substring(0, 2).toUpperCase();
                subTopic.setText(symbol);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so each built colour must be a valid colour string.
                bigImage.setColorFilter(Color.parseColor(definitionColors[definitionIndexes.get(i)]));
            } else if (type == 'e') {
                topic.setText(elementResults.get(i));
                // The element's full-array index picks both its symbol and its colour.
                subTopic.setText(elementSymbols[elementIndexes.get(i)]);
                bigImage.setColorFilter(Color.parseColor(elementColors[elementIndexes.get(i)]));
            } else if (type == 's') {
                topic.setText(scientistResults.get(i));
                mutiImage.setVisibility(View.VISIBLE);
                mutiImage.setImageResource(ScientistAdapter.scientistImages[scientistIndexes.get(i)]);
            }
            return v;
        }
    }

    // Attach the adapter and fit the list height in one call.
    public static void attachAdapter(SearchActivity activity, ListView list, List<?> matches, char type) {
        // The row count is fixed from matches.size() at this moment. If the list changes later,
        // this adapter and height are not updated until it is attached again.
        list.setAdapter(activity.new SearchResultAdapter(type, matches.size()));
        activity.fitListHeight(list);
    }

    // Same as attachAdapter, looking the list up by its view id.
    public static void attachAdapterById(SearchActivity activity, int listId, List<?> matches, char type) {
        // listId must name a ListView in the current layout, otherwise list is null and setAdapter
        // throws.
        ListView list = activity.findViewById(listId);
        list.setAdapter(activity.new SearchResultAdapter(type, matches.size()));
        activity.fitListHeight(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so whatever it sets on the activity is in place when the
        // layout is inflated.
        ThemeHelper.applyTheme(this);
        // load activity_base.xml
        setContentView(R.layout.activity_base);

        contentFrame = findViewById(R.id.content_frame);
        searchView = findViewById(R.id.search_view);
        searchRelativeLayout = findViewById(R.id.searchRelativeLayout);
        recentLayout = findViewById(R.id.searchRecentLayout);
        clearButton = findViewById(R.id.clear);

        emptyLayout = findViewById(R.id.search_empty_layout);
        topicsHeader = findViewById(R.id.search_textTop);
        definitionsHeader = findViewById(R.id.search_textDef);
        elementsHeader = findViewById(R.id.search_textCal);
        scientistsHeader = findViewById(R.id.search_textSct);
        emptyText = findViewById(R.id.search_empty_text);
        emptyImage = findViewById(R.id.search_empty_image);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // On first run the size key is absent, so the count defaults to 0 and no history entries
        // are read.
        recentCount = prefs.getInt("recent_list_size", 0);
        for (int i = 0; i < recentCount; i++) {
            recentItems.add(i, prefs.getString("recent_list_" + i, ""));
        }
        startState = "start";

        Window window = this.getWindow();

        // Only on API 21 and above: the translucent-status flag is cleared and the status bar is
        // made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // load navigation view
        NavigationView navigationView = findViewById(R.id.nav_view);

        // load toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.setDrawerListener(drawerToggle);

        // Each known item starts its screen (or a share chooser) and then closes the drawer.
        // Returning false leaves the item unselected, and unknown ids return early without closing
        // the drawer.
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    break;
                case R.id.nav_topic:
                    startActivity(new Intent(getApplicationContext(), TopicsActivity.class));
                    break;
                case R.id.nav_def:
                    startActivity(new Intent(getApplicationContext(), DefinitionActivity.class));
                    break;
                case R.id.nav_elem:
                    startActivity(new Intent(getApplicationContext(), ElementsActivity.class));
                    break;
                case R.id.nav_sct:
                    startActivity(new Intent(getApplicationContext(), ScientistActivity.class));
                    break;
                case R.id.nav_about:
                    startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                    break;
                case R.id.nav_set:
                    startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                    break;
                case R.id.nav_share:
                    // Plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                    // accepts text.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this chemistry app I've found!");
                    intent.putExtra(Intent.EXTRA_TEXT, "Chemistry Pro : https://play.google.com/store/apps/details?id=com.synorio.chemistrz");
                    startActivity(Intent.createChooser(intent, "Share using"));
                    break;
                default:
                    return false;
            }
            drawerLayout.closeDrawers();
            return false;
        });
        // definitionNames and definitionDescriptions are read with the same index at click time,
        // so both resource arrays must have the same length and order.
        definitionNames = getResources().getStringArray(R.array.defintion);
        definitionDescriptions = getResources().getStringArray(R.array.defintionDescpt);
        elementNames = getResources().getStringArray(R.array.Elements_Name);
        elementSymbols = getResources().getStringArray(R.array.Elements_Sysmbol);
        scientistNames = getResources().getStringArray(R.array.Scitentist_names);

        topicsList = findViewById(R.id.topicsList);
        definitionsList = findViewById(R.id.defintionList);
        elementsList = findViewById(R.id.elementList);
        scientistsList = findViewById(R.id.scientistList);
        recentList = findViewById(R.id.recentList);

        searchView.setOnSearchViewListener(new SearchViewStateListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // With voice search on, the recogniser result comes back through onActivityResult below.
        searchView.setVoiceSearch(true);

        topicsList.setOnItemClickListener((parent, v, position, id) -> {

            // The choice is handed over through the static TopicAdapter2.selectedIndex, not an
            // intent extra, so it must be set before startActivity.
            TopicAdapter2.selectedIndex = topicImages.get(position);
            startActivity(new Intent(SearchActivity.this, TopicsViewActivity.class));
        });

        definitionsList.setOnItemClickListener((parent, v, position, id) -> {
            String colors, Rcolors, info, Rinfo, Rdef;

            // The click position is turned into a full-array index through definitionIndexes, and
            // that index selects the name, description and colour.
            colors = definitionColors[definitionIndexes.get(position)];

            if (definitionNames[definitionIndexes.get(position)].equals("X-rays")) {
                info = "XR";
            } else {
                info = definitionNames[definitionIndexes.get(position)].substring(0, 2).toUpperCase();
            }

            Intent intent = new Intent(SearchActivity.this, DefinitionViewActivity.class);

            // The full arrays are copied into DefinitionAdapter's static store before launch,
            // replacing whatever it held.
            DefinitionAdapter.store.names = definitionNames;
            DefinitionAdapter.store.descriptions = definitionDescriptions;
            DefinitionAdapter.store.colors = definitionColors;

            intent.putExtra("defintion", definitionNames[definitionIndexes.get(position)]);
            intent.putExtra("defintionDsrptn", definitionDescriptions[definitionIndexes.get(position)]);
            intent.putExtra("infoText", info);
            intent.putExtra("Color", colors);
            // This is the definition's position in the full arrays, not the row position in this
            // list.
            intent.putExtra("adapterPosition", definitionIndexes.get(position));

            // The "R" extras describe a neighbouring definition: the next one in the full arrays,
            // except at the last index, which takes the previous one. Every other index therefore
            // has an entry at index + 1.
            if (definitionIndexes.get(position) == definitionNames.length - 1) {
                // Example: with 40 definitions, index 39 takes its neighbour from index 38, and
                // index 10 takes it from 11.
                Rdef = definitionNames[definitionIndexes.get(position) - 1];

                if (definitionNames[definitionIndexes.get(position) - 1].equals("X-rays")) {
                    Rinfo = "XR";
                } else {
                    Rinfo = definitionNames[definitionIndexes.get(position) - 1].substring(0, 2).toUpperCase();
                }
                Rcolors = definitionColors[definitionIndexes.get(position) - 1];
            } else {
                Rdef = definitionNames[definitionIndexes.get(position) + 1];

                if (definitionNames[definitionIndexes.get(position) + 1].equals("X-rays")) {
                    Rinfo = "XR";
                } else {
                    Rinfo = definitionNames[definitionIndexes.get(position) + 1].substring(0, 2).toUpperCase();
                }
                Rcolors = definitionColors[definitionIndexes.get(position) + 1];
            }

            intent.putExtra("Rdefintion", Rdef);
            intent.putExtra("RinfoText", Rinfo);
            intent.putExtra("RColor", Rcolors);

            startActivity(intent);
        });

        elementsList.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(SearchActivity.this, ElementViewActivity.class);
            // Example: a third row whose elementIndexes entry is 25 starts ElementViewActivity
            // with "position" 25.
            intent.putExtra("position", elementIndexes.get(position));
            startActivity(intent);
        });

        scientistsList.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(SearchActivity.this, ScientistViewActivity.class);
            intent.putExtra("position", scientistIndexes.get(position));
            // Sends both the full-array index and the matching drawable id from
            // ScientistAdapter.scientistImages.
            intent.putExtra("image", ScientistAdapter.scientistImages[scientistIndexes.get(position)]);
            startActivity(intent);
        });

        clearButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setMessage("Do you want to clear your search history?");
            // This resets the history, its views and its stored size.
            DialogInterface.OnClickListener onClk = (dialog, which) -> {
                recentItems.clear();
                // Only the size key is reset. Old "recent_list_i" values stay stored, but onCreate
                // reads just the first size entries, so with size 0 none are loaded.
                prefsEditor.putInt("recent_list_size", 0).apply();
                recentList.removeAllViews();
                recentCount = 0;
                recentLayout.setVisibility(View.GONE);
                searchRelativeLayout.setVisibility(View.GONE);
                // Hides both the history and the results and shows the empty state with its start
                // message and logo.
                emptyLayout.setVisibility(View.VISIBLE);

                emptyText.setText("Search and explore the chemistry world");
                emptyImage.setImageResource(R.drawable.ic_empty_logo);
            };
            builder.setPositiveButton("CLEAR", onClk);
            // The positive button already holds the earlier listener, so reassigning onClk here
            // only gives "NO" a listener that does nothing beyond closing the dialog.
            onClk = (dialog, which) -> {
            };
            builder.setNegativeButton("NO", onClk);
            builder.create().show();
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search field first, and leaves the screen only when the field is
        // closed.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    // A spoken query from the search view's voice button goes into the field and searches there.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful voice request from the search view is handled. The top recogniser
        // match, at index 0, is put into the search field.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && !matches.isEmpty()) {
                searchView.searchTextView.setText(matches.get(0));
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished and restored state, so the toggle's icon matches
        // whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void finish() {
        // Adds nothing beyond the base finish.
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        // Adds nothing beyond the base startActivity; the drawer and click handlers all go through
        // here.
        super.startActivity(intent);
    }

    // make sure the sections that actually have hits show their header/list.
    public static void updateSectionVisibility(SearchActivity activity) {
        // Visibility is decided from the display-text lists alone. Each pair must be filled and
        // cleared together so the text list's emptiness matches its index list.
        if (activity.topicNames.isEmpty()) {
            activity.topicsHeader.setVisibility(View.GONE);
            activity.topicsList.setVisibility(View.GONE);
        } else {
            activity.topicsHeader.setVisibility(View.VISIBLE);
            activity.topicsList.setVisibility(View.VISIBLE);
        }

        if (activity.definitionTitles.isEmpty()) {
            activity.definitionsHeader.setVisibility(View.GONE);
            activity.definitionsList.setVisibility(View.GONE);
        } else {
            activity.definitionsHeader.setVisibility(View.VISIBLE);
            activity.definitionsList.setVisibility(View.VISIBLE);
        }

        if (activity.elementResults.isEmpty()) {
            activity.elementsHeader.setVisibility(View.GONE);
            activity.elementsList.setVisibility(View.GONE);
        } else {
            activity.elementsHeader.setVisibility(View.VISIBLE);
            activity.elementsList.setVisibility(View.VISIBLE);
        }

        if (activity.scientistResults.isEmpty()) {
            activity.scientistsHeader.setVisibility(View.GONE);
            activity.scientistsList.setVisibility(View.GONE);
        } else {
            activity.scientistsHeader.setVisibility(View.VISIBLE);
            activity.scientistsList.setVisibility(View.VISIBLE);
        }
    }

    // Clears every search result list.
    public static void clearResults(SearchActivity activity) {
        // Both lists of every pair are cleared so they stay aligned. Adapters and views are not
        // touched, so sections must be attached again and visibility updated afterwards.
        activity.topicNames.clear();
        activity.topicImages.clear();
        activity.definitionTitles.clear();
        activity.definitionIndexes.clear();
        activity.elementResults.clear();
        activity.elementIndexes.clear();
        activity.scientistResults.clear();
        activity.scientistIndexes.clear();
    }

    /**
     * Gives the list a fixed height equal to the sum of its rows, dividers and padding, so every
     * row shown by the adapter is laid out at once.
     */
    public void fitListHeight(ListView list) {
        ListAdapter adapter = list.getAdapter();

        if (adapter != null) {
            int numberOfItems = adapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = adapter.getView(itemPos, null, list);
                // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
                // height with no width limit.
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = list.getDividerHeight() * (numberOfItems - 1);

            // Get padding
            int totalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

            // Set list height.
            ViewGroup.LayoutParams params = list.getLayoutParams();
            // Example: three 60px rows, 4px of dividers and 20px of padding give a height of
            // 204px.
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
            list.setLayoutParams(params);
            // Asks for a new layout pass so the new height takes effect.
            list.requestLayout();
        }
    }
}
