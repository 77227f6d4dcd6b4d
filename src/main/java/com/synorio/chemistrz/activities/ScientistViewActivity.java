/*
 * Shows one scientist's detail page. The list position passed in the intent indexes parallel
 * string-array resources for name, period, country, description, fame and awards. The image
 * resource from the intent fills a header scaled to the screen width. Tapping the header opens
 * ImageViewActivity, and the wiki card opens a Wikipedia article built from the name. A task run
 * 250 ms after creation may set up a banner and an interstitial ad. The back paths show the
 * interstitial when one exists, the lifecycle methods pause, resume and destroy the banner, and
 * every startActivity and finish carries a slide animation.
 */
package com.synorio.chemistrz.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.u;

import com.synorio.chemistrz.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ScientistViewActivity extends AppCompatActivity {

    public TextView descriptionText;
    public TextView famousText;
    public int position;
    public TextView nameText;
    public TextView periodText;
    public ImageView imageView;
    public int imageRes;
    public String scientistName;
    public CardView awardsCard;
    public CardView wikiCard;
    public FrameLayout adContainer;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public boolean adsRemoved;
    /**
     * Fifty resource ids, one awards array for each position 0 to 49; a position of 50 or more
     * throws when indexed below.
     */
    public static int[] awardsArrayIds = { R.array._0, R.array._1, R.array._2, R.array._3, R.array._4, R.array._5,
		    R.array._6, R.array._7, R.array._8, R.array._9, R.array._10, R.array._11, R.array._12, R.array._13, R.array._14,
		    R.array._15, R.array._16, R.array._17, R.array._18, R.array._19, R.array._20, R.array._21, R.array._22, R.array._23,
		    R.array._24, R.array._25, R.array._26, R.array._27, R.array._28, R.array._29, R.array._30, R.array._31, R.array._32,
		    R.array._33, R.array._34, R.array._35, R.array._36, R.array._37, R.array._38, R.array._39, R.array._40, R.array._41,
		    R.array._42, R.array._43, R.array._44, R.array._45, R.array._46, R.array._47, R.array._48, R.array._49};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scientist_view);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        descriptionText = findViewById(R.id.Sct_decription);
        nameText = findViewById(R.id.NameText);
        periodText = findViewById(R.id.PeroidText);
        famousText = findViewById(R.id.FamousText);
        awardsCard = findViewById(R.id.card_sct_awrd);
        wikiCard = findViewById(R.id.card_sct_wiki);
        imageView = findViewById(R.id.image_scrolling_top);

        final Intent intent = getIntent();
        // Missing extras default to 0, so an intent without a position shows the first scientist;
        // the same position must be valid in every array read below.
        position = intent.getIntExtra("position", 0);
        imageRes = intent.getIntExtra("image", 0);
        scientistName = getResources().getStringArray(R.array.Scitentist_names)[position];

        String period = getResources().getStringArray(R.array.Scitentist_Period)[position];
        String country = getResources().getStringArray(R.array.Scitentist_Country)[position];
        String description = getResources().getStringArray(R.array.Scitentist_Description)[position];
        String famousOn = getResources().getStringArray(R.array.Scitentist_FamousOn)[position];

	    String scientistPeriod = country + " • " + period;

        descriptionText.setText(description);
        nameText.setText(scientistName);
        periodText.setText(scientistPeriod);
        famousText.setText(famousOn);
        imageView.setImageResource(imageRes);

	    Matrix scrollingTopMatrix = imageView.getImageMatrix();
	    int width = imageView.getDrawable().getIntrinsicWidth();
        // Scale that makes the drawable span the screen: a 540-pixel-wide image on a
        // 1080-pixel-wide screen gives 2.0, used on both axes to keep the aspect ratio.
        float scrollingTopScale = (float) getResources().getDisplayMetrics().widthPixels / width;
        scrollingTopMatrix.postScale(scrollingTopScale, scrollingTopScale);
        imageView.setImageMatrix(scrollingTopMatrix);

        imageView.setOnClickListener(view -> {
	        Intent i = new Intent(ScientistViewActivity.this, ImageViewActivity.class);
	        i.putExtra("name",scientistName);
	        i.putExtra("image", imageRes);
	        startActivity(i);
        });

        // Awards

        String[] awardsArray = getResources().getStringArray(awardsArrayIds[position]);
	    LinearLayout AwardsListView = findViewById(R.id.awrdsListView);
	    // Each array entry becomes one inflated row added to the awards layout.
	    for (String anAwardsArray : awardsArray) {
		    View item = getLayoutInflater().inflate(R.layout.list_item_sct_awrds, null);
			TextView textAwards = item.findViewById(R.id.textAwards);
			// The placeholder "#####" hides the whole awards card; its row is still added, keeping
			// the layout's default text.
			if (anAwardsArray.equals("#####")) {
			    awardsCard.setVisibility(View.GONE);
		    } else {
		    	textAwards.setText(anAwardsArray);
		    }
		    AwardsListView.addView(item);
	    }

	    wikiCard.setOnClickListener(view -> {
		    String wikiName = scientistName;
		    // Two names are rewritten to the article titles' spelling before spaces become
		    // underscores, so "GN Ramachandran" becomes "G._N._Ramachandran".
		    switch (scientistName) {
			    case "Andre Marie Ampère":
				    wikiName = "André-Marie Ampère";
				    break;
			    case "GN Ramachandran":
				    wikiName = "G. N. Ramachandran";
				    break;
		    }
		    Uri wikiUri = Uri.parse("https://en.wikipedia.org/wiki/" + wikiName.replaceAll(" ", "_"));
		    Intent wikiIntent = new Intent(Intent.ACTION_VIEW, wikiUri);
		    startActivity(wikiIntent);
	    });

        new Handler().postDelayed(() -> {
            // A screen left within the delay creates no ads, so none outlive its onDestroy.
            if (isDestroyed()) return;
            // The result is kept so this block and both back paths skip ads when it is true.
            adsRemoved = u.a((Context) this);
            if (!adsRemoved){
               adContainer = findViewById(R.id.ad_view_container);
                // Posting defers loadBannerAd to a later turn of the main thread's message queue
                // instead of running it inside this task.
                adContainer.post(this::loadBannerAd);
                String adUnitId = getString(R.string.unit_id_interstitial);
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(adUnitId);
                // The interstitial starts loading here so it may be ready when the user leaves the
                // screen.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }, 250);
    }
    public final void loadBannerAd() {
        String adUnitId = getString(R.string.unit_id_banner);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(adUnitId);
        // Clearing first means a repeated call leaves one banner in the container, not several.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive size: 1080 pixels at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // interstitialAd stays null until the delayed task has run without skipping ads,
                // so nothing is shown in that window.
                if (!adsRemoved && interstitialAd != null){
                    interstitialAd.show();
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // The reverse slide pairs with the forward slide in startActivity, so each close of this
        // screen slides out to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch from this screen, including the image and wiki intents, gets the forward
        // slide.
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        // Same order as the toolbar's home item: show the interstitial when one exists, then
        // finish instead of calling the superclass.
        if (!adsRemoved && interstitialAd != null){
            interstitialAd.show();
        }
        finish();
    }

    @Override
    public void onPause() {
        // bannerAd exists only after loadBannerAd has run, which is why all three lifecycle
        // methods check for null.
        if (bannerAd != null){
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null){
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null){
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
