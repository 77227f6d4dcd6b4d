/*
 * Builds the home screen: it inflates its layout into the content frame, binds the views and shows
 * a scientist and a definition picked once per calendar day. It also decides which promo cards and
 * which rate card to show. The daily picks are stored as indices in default shared preferences
 * (sct_random, def_random, person_date), and the card click handlers read them back, so each
 * detail screen opens the item that the card shows. The dismissal flags pt_close and calc_close
 * and the open_states launch counter persist across launches. The @OnClick handlers are wired when
 * ButterKnife.bind runs in onCreate, after the layout has been inflated.
 */
package com.synorio.chemistrz.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.u;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synorio.chemistrz.R;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.search.SearchActivity;
import app.adapter.ScientistAdapter;
import app.adapter.TopicAdapter;
import app.adapter.DefinitionAdapter;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class MainActivity extends SearchActivity {

    @BindView(R.id.per_image) public ImageView mPerImage;
    @BindView(R.id.search_view) public MaterialSearchView searchView;
    @BindView(R.id.per_title) public TextView mPerTitle;
    @BindView(R.id.per_desrc) public TextView mPerDesrc;
    @BindView(R.id.def_title) public TextView mDefTitle;
    @BindView(R.id.def_desrc) public TextView mDefDesrc;
    @BindView(R.id.card_pt) public View cardPT;
    @BindView(R.id.card_calc) public View cardCalc;
    @BindView(R.id.card_rate) public View cardRate;
    /**
     * Filled in onCreate from the defintion string array and read by position in card_defClick,
     * together with definitionDescriptions2 and colors.
     */
    public String[] definitions;
    public String[] definitionDescriptions2;
    /**
     * Built once per activity instance and indexed with the same position as definitions, so it
     * must hold at least as many entries as definitions.
     */
    public String[] colors = DefinitionAdapter.buildColors();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        // Inflates activity_main as a child of content_frame, which must happen before
        // ButterKnife.bind so that every bound id exists in the view tree.
        getLayoutInflater().inflate(R.layout.activity_main, contentFrameLayout);

        // Marks the first navigation drawer entry as the checked one while this screen is shown.
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menuNav = navigationView.getMenu();
        MenuItem navItem = menuNav.getItem(0);
        navItem.setChecked(true);

        // Resets the static position on DefinitionViewActivity to 0 each time the home screen is
        // created.
        DefinitionViewActivity.adapterPosition = 0;

        // View binding of the Activity
        ButterKnife.bind(this);

        // starts the ads SDK initialization
        MobileAds.initialize(this, initializationStatus -> {});

        //main definition section
        definitions = getResources().getStringArray(R.array.defintion);
        // Read by the same index as definitions; def_random is drawn from definitions.length, so
        // this array must be at least that long.
        definitionDescriptions2 = getResources().getStringArray(R.array.defintionDescpt);

        // Main topic section
        RecyclerView mainTopicRecyclerView = findViewById(R.id.TopicMainRecyclerView);
        TopicAdapter mainTopicAdapter = new TopicAdapter(this);
        // Horizontal, non-reversed list that shows the topic cards supplied by TopicAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        mainTopicRecyclerView.setLayoutManager(layoutManager);
        mainTopicRecyclerView.setAdapter(mainTopicAdapter);

        // This section is for random notable person
        String[] scientistNames = getResources().getStringArray(R.array.Scitentist_names);
        String[] scientistDescriptions = getResources().getStringArray(R.array.Scitentist_Description);

        // Today's date is turned into day-month-year text, and comparing that string with the
        // stored one decides whether new daily picks are drawn.
        Calendar cr = Calendar.getInstance();
        Date currentTime = cr.getTime();
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        String todayDate = sdf.format(currentTime);
        // When person_date has never been written, the default string is returned instead and is
        // compared with today's text.
        String checkDate = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("person_date", "26-11-2017");

        // New indices are drawn only when the stored date string differs from today's; later
        // launches on the same day reuse the stored ones. nextInt(n) yields 0 to n-1, so with 40
        // descriptions sctRandom falls in 0..39, and the same index must also be valid for
        // scientistNames and ScientistAdapter.scientistImages. An empty array makes nextInt throw.
        if (!checkDate.equals(todayDate)) {
            Random r = new Random();
            int sctRandom = r.nextInt(scientistDescriptions.length);
            int defRandom = r.nextInt(definitions.length);
            // Each apply() updates the in-memory preferences at once and writes to disk later, so
            // the getInt reads just below already see the new indices.
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("sct_random", sctRandom)
                    .apply();
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("def_random", defRandom)
                    .apply();
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putString("person_date", todayDate)
                    .apply();
        }

        // An index that was never stored reads as 0, which selects the first scientist, the first
        // name and the first image.
        int sctint = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("sct_random", 0);
        mPerTitle.setText(scientistNames[sctint]);
        mPerDesrc.setText(scientistDescriptions[sctint]);
        mPerImage.setImageResource(ScientistAdapter.scientistImages[sctint]);

        //places a random definition
        int defInt = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("def_random", 0);

        mDefTitle.setText(definitions[defInt]);
        mDefDesrc.setText(definitionDescriptions2[defInt]);

        //sets up cards
        final Intent intentPT = getPackageManager().getLaunchIntentForPackage("com.synorio.periodictable");
        final Intent intentCal = getPackageManager().getLaunchIntentForPackage("com.synorio.calculator");
        //checks if card is closed already or the apps is installed in the phone
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("calc_close", true) && intentCal == null) {
            cardCalc.setVisibility(View.VISIBLE);
        } else {
            cardCalc.setVisibility(View.GONE);
        }

        //checks if card is closed already or the apps is installed in the phone
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("calc_close", true)) {
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("pt_close", true) && intentPT == null) {
                cardPT.setVisibility(View.VISIBLE);
            } else {
                cardPT.setVisibility(View.GONE);
            }
        }

        //checks if card is closed already or not;
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("rate_close", true)) {
            // Counts launches up to 6. Trace: the first launch reads 0, stores 1 and returns. The
            // sixth launch reads 5, stores 6 and returns. The seventh launch reads 6, stores
            // nothing and shows the card.
            int openStates = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("open_states", 0);
            if (openStates < 6) {
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putInt("open_states",
                                openStates + 1)
                        .apply();
            }
            // Returning here only skips making cardRate visible, because this is the last block of
            // onCreate.
            if (openStates < 6) {
                return;
            }
            cardRate.setVisibility(View.VISIBLE);
        } else {
            // A false rate_close hides the card whatever the counter holds.
            cardRate.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the card at once and stores pt_close=false, so later onCreate calls keep it hidden.
     */
    @OnClick(R.id.pt_close)
    protected void pt_closeClick() {
        cardPT.setVisibility(View.GONE);
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("pt_close", false)
                .apply();
    }

    /**
     * Storing calc_close=false both hides the calculator card on later launches and lets onCreate
     * start evaluating the periodic-table card.
     */
    @OnClick(R.id.calc_close)
    protected void calc_closeClick() {
        cardCalc.setVisibility(View.GONE);
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("calc_close", false)
                .apply();
    }

    @OnClick(R.id.rate_close)
    protected void rate_closeClick() {
        cardRate.setVisibility(View.GONE);
        // Passes false to u.setShowRateCard after hiding the card.
        u.setShowRateCard(this, false);
    }

    /**
     * Hides the rate card and then offers feedback: OK opens ReportIssueActivity through
     * onFeedbackClick, and NO runs doNothing, so the dialog just closes.
     */
    @OnClick(R.id.not_rate_app)
    protected void rate_notClick() {
        cardRate.setVisibility(View.GONE);
        u.setShowRateCard(this, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Would you mind giving us some feedback?");
        builder.setPositiveButton("OK, sure", (i, j) -> onFeedbackClick(i, j)).
                setNegativeButton("NO, thanks", (i, j) -> doNothing(i, j)).create().show();
    }

    /**
     * Opens the app's store listing through a browsable VIEW intent; startActivity throws
     * ActivityNotFoundException when no app can handle the link.
     */
    @OnClick(R.id.rate_app)
    protected void rate_Click() {
        cardRate.setVisibility(View.GONE);
        u.setShowRateCard(this, false);
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.synorio.chemistrz"));
        startActivity(i);
    }

    /**
     * Has the DialogInterface.OnClickListener shape, so a lambda can pass it as the
     * negative-button action.
     */
    public static void doNothing(DialogInterface dialog, int which) {
        //Do nothing
    }

    public void onFeedbackClick(DialogInterface dialog, int which) {
        startActivity(new Intent(MainActivity.this, ReportIssueActivity.class));
    }

    @OnClick(R.id.card_math)
    protected void cardMathClick() {
        startActivity(new Intent(MainActivity.this, ElementsActivity.class));
    }

    @OnClick(R.id.card_pt)
    protected void card_ptClick() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.synorio.periodictable"));
        startActivity(i);
    }

    /**
     * Reads the same sct_random index that onCreate displayed and passes it, with the matching
     * image resource, to ScientistViewActivity as position and image.
     */
    @OnClick(R.id.card_person)
    protected void card_personClick() {

        int pos = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("sct_random", 0);
        int image = ScientistAdapter.scientistImages[pos];
        Intent intent = new Intent(MainActivity.this, ScientistViewActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("image", image);

        startActivity(intent);
    }

    //opens the calc app in playstore
    @OnClick(R.id.card_calc)
    protected void card_calcClick() {

        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.synorio.calculator"));
        startActivity(i);

    }

    @OnClick(R.id.card_defintion)
    protected void card_defClick() {

        // Uses the stored def_random index, so the opened definition is the one shown on the card.
        int posInt = PreferenceManager.getDefaultSharedPreferences(this).getInt("def_random", 0);
        String color = colors[posInt];
        // The two-letter badge is X-rays mapped to XR, or else the first two characters
        // uppercased, for example acid gives AC. A definition shorter than two characters makes
        // substring throw.
        String infoText = definitions[posInt].equals("X-rays") ? "XR" : definitions[posInt].substring(0, 2).toUpperCase();

        Intent intent = new Intent(MainActivity.this, DefinitionViewActivity.class);

        // Publishes the full arrays into the static DefinitionAdapter.store before the activity
        // starts, alongside the single-item extras below.
        DefinitionAdapter.store.names = definitions;
        DefinitionAdapter.store.descriptions = definitionDescriptions2;
        DefinitionAdapter.store.colors = colors;

        intent.putExtra("defintion", definitions[posInt]);
        intent.putExtra("defintionDsrptn", definitionDescriptions2[posInt]);
        intent.putExtra("infoText", infoText);
        intent.putExtra("Color", color);
        intent.putExtra("adapterPosition", posInt);

        // Adds one neighbouring definition as the R extras. Index 429 takes the previous entry,
        // 428. Any other index takes the next one, so posInt 5 sends entry 6, which requires
        // posInt + 1 to be a valid index.
        if (posInt == 429) {
            intent.putExtra("Rdefintion", definitions[posInt - 1]);
            intent.putExtra("RinfoText", definitions[posInt - 1].equals("X-rays") ? "XR" : definitions[posInt - 1].substring(0, 2).toUpperCase());
            String Rcolor = colors[posInt - 1];
            intent.putExtra("RColor", Rcolor);
        } else {
            intent.putExtra("Rdefintion", definitions[posInt + 1]);
            intent.putExtra("RinfoText", definitions[posInt + 1].equals("X-rays") ? "XR" : definitions[posInt + 1].substring(0, 2).toUpperCase());
            String Rcolor = colors[posInt + 1];
            intent.putExtra("RColor", Rcolor);
        }


        startActivity(intent);
    }

    @OnClick(R.id.mainTopic_seeAll)
    protected void seeAllClick() {

        startActivity(new Intent(MainActivity.this, TopicsActivity.class));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the home menu and hands its search item to the bound MaterialSearchView, which
        // requires ButterKnife.bind to have already run in onCreate.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem item = menu.findItem(R.id.nav_home_search);
        //Start configuring search here

        searchView.setMenuItem(item);
        return true;
    }

    /**
     * Each handled item only starts an activity; every item, handled or not, is still passed on to
     * the superclass implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent i;

        switch (item.getItemId()) {

            case R.id.nav_home_rate:
                i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.synorio.chemistrz"));
                startActivity(i);
                break;
            case R.id.nav_home_remove_ad:
                i = new Intent(this, RemoveAdsActivity.class);
                startActivity(i);
                break;
            case R.id.nav_home_set:
                i = new Intent(this, SettingsActivity.class);
                startActivity(i);
                break;
            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Visibility is set both ways on every prepare: the remove-ads item is hidden when
        // u.a(this) returns true and shown otherwise.
        MenuItem item = menu.findItem(R.id.nav_home_remove_ad);

        if (u.a((Context) this)) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // Invalidating on each resume makes onPrepareOptionsMenu run again, so the remove-ads item
        // is re-evaluated when the user comes back to this screen.
        invalidateOptionsMenu();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
