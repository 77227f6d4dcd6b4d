/*
 * Shows one chapter chosen by the static TopicAdapter2.selectedIndex. onCreate uses that index to
 * pick a theme and a ChapterInfo, then inflates one header-and-HTML row per entry of the chapter's
 * content array. It fills an end-side drawer list with the matching headers, and tapping an entry
 * scrolls the body to the row with the same index, so both views depend on being built from the
 * same array order. A delayed task decides through u.a whether ads run and, if so, creates a
 * banner and an interstitial. The back and home paths show the interstitial before finishing, and
 * the lifecycle callbacks pause, resume and destroy the banner.
 */
package com.synorio.chemistrz.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.u;

import com.synorio.chemistrz.R;
import com.google.android.material.appbar.AppBarLayout;

import app.adapter.TopicAdapter2;
import app.topic.model.ChapterInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TopicsViewActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public AppBarLayout appBarLayout;
    public TextView sideTitle;
    public CardView wikiCard;
    public NestedScrollView scrollView;
    public LinearLayout bodyLayout;
    public ListView sideList;
    /**
     * Set once in onCreate from the chapters table; getHeader and SideListAdapter read its
     * resource ids, so neither may run before onCreate assigns it.
     */
    public ChapterInfo chapter;
    public int topicIndex;
    /**
     * Stays null until the delayed task in onCreate runs and ads are enabled, so backing out
     * within that delay shows no interstitial.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    /**
     * False by default and only set inside the delayed task, which means the null check on
     * interstitialAd is what guards the early window.
     */
    public boolean adsDisabled;

    public AdView bannerAd;

    /**
     * Indexes the chapter's header array directly. The caller must pass an index below that
     * array's length, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String getHeader(TopicsViewActivity v, int i) {
        return v.getResources().getStringArray(v.chapter.detailsRes)[i];
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing screen slides out to the right, mirroring the
        // transition that startActivity uses for opening screens.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onBackPressed() {

        // Shows the interstitial before finishing, but only when ads are enabled and the delayed
        // setup has already created the ad object.
        if (!adsDisabled && interstitialAd != null)
            interstitialAd.show();

        this.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_top, menu);
        // Tints the list icon white with SRC_ATOP, which keeps the icon's shape and alpha and
        // replaces its colour.
        menu.findItem(R.id.list).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            if (!adsDisabled && interstitialAd != null)
                interstitialAd.show();
            finish();
            return true;
        } else if (id == R.id.list) {
            drawerLayout.openDrawer(Gravity.END);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void loadBannerAd() {
        String adUnitId = getString(R.string.unit_id_banner);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp because the adaptive banner size is requested in dp; for example,
        // 1080 px at density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for that width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the ad size on the ad view.
        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Six styles repeat in the order 5, 1, 2, 3, 4, 6, so topic 7 maps to TopicView1 and topic
        // 11 to TopicView6.
        int[] themeArray = new int[]{
            R.style.TopicView5     ,
            R.style.TopicView1     ,
            R.style.TopicView2     ,
            R.style.TopicView3     ,
            R.style.TopicView4     ,
            R.style.TopicView6     ,
            R.style.TopicView5     ,
            R.style.TopicView1     ,
            R.style.TopicView2     ,
            R.style.TopicView3     ,
            R.style.TopicView4     ,
            R.style.TopicView6     ,
            R.style.TopicView5     ,
            R.style.TopicView1     ,
            R.style.TopicView2     ,
            R.style.TopicView3     ,
            R.style.TopicView4     ,
            R.style.TopicView6     ,
            R.style.TopicView5     ,
            R.style.TopicView1     ,
            R.style.TopicView2     ,
            R.style.TopicView3     ,
            R.style.TopicView4     ,
            R.style.TopicView6     ,
            R.style.TopicView5     ,
        };

        int topic = TopicAdapter2.selectedIndex;

        // Topics 23 and 24 get explicit styles that differ from what the array would give them.
        // setTheme has to run before setContentView so that the inflated views pick the theme up.
        if (topic == 23)
            setTheme(R.style.TopicView1);
        else if (topic == 24)
            setTheme(R.style.TopicView6);
        else
            setTheme(themeArray[topic]);

        setContentView(R.layout.activity_topics_view);

        topicIndex = TopicAdapter2.selectedIndex;

        Toolbar toolbar = findViewById(R.id.toolbarTopic);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appBarLayout = findViewById(R.id.topic_Appbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        TextView title = findViewById(R.id.TopicsTiltle);
        sideTitle = findViewById(R.id.topSideTitle);
        ImageView icon = findViewById(R.id.iconTopic);
        TextView intro = findViewById(R.id.topicIntro);
        wikiCard = findViewById(R.id.card_top_wiki);
        sideList = findViewById(R.id.topSideList);
        bodyLayout = findViewById(R.id.bodyTopics);
        scrollView = findViewById(R.id.topNestedScroll);

        final ChapterInfo[] chapters = new ChapterInfo[]{
            new ChapterInfo(R.string.chapterHeading_0  , R.array.header_0  , R.array.content_0  ),
            new ChapterInfo(R.string.chapterHeading_1  , R.array.header_1  , R.array.content_1  ),
            new ChapterInfo(R.string.chapterHeading_3  , R.array.header_3  , R.array.content_3  ),
            new ChapterInfo(R.string.chapterHeading_4  , R.array.header_4  , R.array.content_4  ),
            new ChapterInfo(R.string.chapterHeading_5  , R.array.header_5  , R.array.content_5  ),
            new ChapterInfo(R.string.chapterHeading_6  , R.array.header_6  , R.array.content_6  ),
            new ChapterInfo(R.string.chapterHeading_7  , R.array.header_7  , R.array.content_7  ),
            new ChapterInfo(R.string.chapterHeading_8  , R.array.header_8  , R.array.content_8  ),
            new ChapterInfo(R.string.chapterHeading_9  , R.array.header_9  , R.array.content_9  ),
            new ChapterInfo(R.string.chapterHeading_10 , R.array.header_10 , R.array.content_10 ),
            new ChapterInfo(R.string.chapterHeading_11 , R.array.header_11 , R.array.content_11 ),
            new ChapterInfo(R.string.chapterHeading_12 , R.array.header_12 , R.array.content_12 ),
            new ChapterInfo(R.string.chapterHeading_13 , R.array.header_13 , R.array.content_13 ),
            new ChapterInfo(R.string.chapterHeading_14 , R.array.header_14 , R.array.content_14 ),
            new ChapterInfo(R.string.chapterHeading_15 , R.array.header_15 , R.array.content_15 ),
            new ChapterInfo(R.string.chapterHeading_16 , R.array.header_16 , R.array.content_16 ),
            new ChapterInfo(R.string.chapterHeading_17 , R.array.header_17 , R.array.content_17 ),
            new ChapterInfo(R.string.chapterHeading_18 , R.array.header_18 , R.array.content_18 ),
            new ChapterInfo(R.string.chapterHeading_19 , R.array.header_19 , R.array.content_19 ),
        };

        // topicIndex must be below the table's 19 entries; for example, index 2 selects the
        // chapterHeading_3 resources, because the table has no entry for chapter 2.
        chapter = chapters[topicIndex];

        title.setText(getResources().getString(chapter.headingRes));
        icon.setImageResource(TopicAdapter2.icons[topicIndex]);
        intro.setText(getResources().getStringArray(R.array.topicIntroduction)[topicIndex]);

        LinearLayout bodyContainer = findViewById(R.id.bodyTopics);
        // Each pass adds one child to bodyContainer, so child i always holds content entry i. This
        // is the index the drawer's scroll handler relies on, and the header array must be at
        // least as long as the content array.
        for (int i = 0;i< getResources().getStringArray(chapter.contentRes).length;i++) {
            View headerView = getLayoutInflater().inflate(R.layout.list_item_topics_body, null);
            TextView header = headerView.findViewById(R.id.HeaderTopic);
            HtmlTextView content = headerView.findViewById(R.id.ContentTopic);
            header.setText(getResources().getStringArray(chapter.detailsRes)[i]);

            // Expand the content's shorthand markup into HTML
            String contentText = getResources().getStringArray(chapter.contentRes)[i];
            contentText = contentText.replace("@/" , "@ltcenter>");
            contentText = contentText.replace("/@" , "@lt/center>");
            contentText = contentText.replace("@IMG", "@ltimg src=");
            contentText = contentText.replace("#@", "align=\"middle\"/>");
            contentText = contentText.replace("$IMG", "@ltcenter> @ltimg src=");
            contentText = contentText.replace("#$", "align=\"middle\"/> ");
            contentText = contentText.replace("@nw", "<br>");
            contentText = contentText.replace("@np", "<br><br>");
            // Replaced last because the earlier substitutions themselves insert "@lt" tokens. For
            // example, "@/x/@" first becomes "@ltcenter>x@lt/center>" and only this step turns it
            // into "<center>x</center>". "$IMG" and "#$" are also replaced after "@IMG" and "#@",
            // so each token keeps its own expansion.
            contentText = contentText.replace("@lt", "<");

            content.setHtml(contentText, new HtmlResImageGetter(content));

            bodyContainer.addView(headerView);
        }

        final String[] wikiIdentifiers = getResources().getStringArray(R.array.Topics_WikiLinks);

        // Topic 24 hides the wiki card, so its click handler cannot fire for that topic.
        if(TopicAdapter2.selectedIndex == 24)
            wikiCard.setVisibility(View.GONE);

        wikiCard.setOnClickListener(v-> {
            // Reads selectedIndex again when the card is clicked rather than using topicIndex, so
            // the link follows whatever the static holds at that moment.
            String wikiUrl = "https://en.wikipedia.org/wiki/" + wikiIdentifiers[TopicAdapter2.selectedIndex];
            Uri uri = Uri.parse(wikiUrl);
            // Calls super.startActivity to skip this class's override and then applies the same
            // slide transition itself.
            super.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });

        sideTitle.setText(getResources().getString(chapter.headingRes));

        SideListAdapter sideListAdapter = new SideListAdapter();
        sideList.setAdapter(sideListAdapter);
        sideList.setOnItemClickListener((adapterView, view, i, j) -> {
            appBarLayout.setExpanded(false);
            drawerLayout.closeDrawer(Gravity.END);
            // Collapses the app bar before scrolling so the scroll lands on the row's position.
            // Child i of bodyLayout is the body row built for header i.
            scrollView.scrollTo(Math.round(bodyLayout.getChildAt(i).getX()), Math.round(bodyLayout.getChildAt(i).getY()));
        });
        sideTitle.setOnClickListener(v -> {
            appBarLayout.setExpanded(false);
            drawerLayout.closeDrawer(Gravity.END);
            // The side title always jumps to the first body row, which assumes the chapter has at
            // least one content entry.
            scrollView.scrollTo(Math.round(bodyLayout.getChildAt(0).getX()), Math.round(bodyLayout.getChildAt(0).getY()));
        });

        // Ad setup runs 250 ms after onCreate instead of inside it, so the layout is built before
        // the ad checks start.
        new Handler().postDelayed(() -> {
            // A screen left within the delay creates no ads, so none outlive its onDestroy.
            if (isDestroyed()) return;
            // The ad decision comes from u.a. Every ad object below is created only when it
            // returns false.
            adsDisabled = u.a((Context) this);

            if (!adsDisabled) {
                adContainer = super.findViewById(R.id.ad_view_container);
                // Queues loadBannerAd on the container's message queue instead of calling it
                // directly, so the banner is built on a later pass of the UI thread.
                this.adContainer.post(this::loadBannerAd);

                String interstitialAdUnitId = getString(R.string.unit_id_interstitial);
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(interstitialAdUnitId);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }, 250);
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it only
        // runs while the activity is in the resumed state.
        if (bannerAd != null)
            bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.resume();
    }

    @Override
    public void onDestroy() {
        // bannerAd stays null when ads are disabled or the delayed task never ran, hence the null
        // checks in all three lifecycle callbacks.
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Inner class, so it reads the outer activity's chapter and resources; it must be attached
     * only after chapter is assigned.
     */
    public class SideListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Sizes the list from the content array, not the header array, which keeps drawer
            // positions aligned with body rows one to one.
            return getResources().getStringArray(chapter.contentRes).length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = getLayoutInflater().inflate(R.layout.list_top_side, null);
            TextView t = v.findViewById(R.id.topSideText);
            // Header text comes from getHeader with the same position i, so entry i labels body
            // row i.
            t.setText(TopicsViewActivity.getHeader(TopicsViewActivity.this,i));
            return v;
        }
    }
}
