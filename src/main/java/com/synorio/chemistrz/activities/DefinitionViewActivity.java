/*
 * Shows one definition with its description, abbreviation and tinted icon beside a preview of a
 * second entry, all first read from intent extras. Tapping the preview advances one entry through
 * the parallel arrays in DefinitionAdapter.store, driven by the static adapterPosition. The
 * Wikipedia area opens the page for the current title. After 250 ms, unless adFree is true, a
 * banner and an interstitial load. Back and up show the interstitial before finishing, and the
 * banner follows pause, resume and destroy.
 */
package com.synorio.chemistrz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.u;

import app.adapter.DefinitionAdapter;

import com.synorio.chemistrz.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DefinitionViewActivity extends AppCompatActivity {
    public String color;
    public String definition;
    public String rightDefinition;
    public String description;
    public String rightColor;
    public String rightAbbreviation;
    public String abbreviation = "";
    public TextView definitionText;
    public TextView descriptionText;
    public ImageView definitionImage;
    public TextView infoText;
    public TextView rightDefinitionText;
    public TextView rightInfoText;
    public ImageView rightDefinitionImage;
    public RelativeLayout logoLayout;
    public String title = "";
    public FrameLayout adContainer;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public boolean adFree;

    /**
     * Index of the entry on the left. It is static, so it outlives this screen and
     * DefinitionActivity scrolls its list back to it.
     */
    public static int adapterPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_definition_view);

        definitionText = findViewById(R.id.textDefinition);
        descriptionText = findViewById(R.id.textDefDescription);
        infoText = findViewById(R.id.InfoValView);

        rightDefinitionText = findViewById(R.id.RtextDefinition);
        rightInfoText = findViewById(R.id.RInfoDefView);
        definitionImage = findViewById(R.id.imageViewDef);
        rightDefinitionImage = findViewById(R.id.RimageViewDef);
        logoLayout = findViewById(R.id.RdefLogoandText);
        final RelativeLayout wikiLayout = findViewById(R.id.wikiLayout);

        Intent intent = getIntent();
        // The three arrays run in parallel by index, and the advance listener reads them through
        // these captured locals.
        String[] definitionElements = DefinitionAdapter.store.names;
        String[] descrips = DefinitionAdapter.store.descriptions;
        String[] colorsArray = DefinitionAdapter.store.colors;

        String definitionStr = intent.getStringExtra("defintion");
        String descriptionString = intent.getStringExtra("defintionDsrptn");
        String abb = intent.getStringExtra("infoText");
        String rightDefinitionStr = intent.getStringExtra("Rdefintion");
        String rightAbbrev = intent.getStringExtra("RinfoText");
        String colorExtra = intent.getStringExtra("Color");
        String rightColorExtra = intent.getStringExtra("RColor");
        // Defaults to 0 when the extra is missing.
        adapterPosition = intent.getIntExtra("adapterPosition", 0);

        showDefinition(definitionStr, descriptionString, abb, rightDefinitionStr,
                rightAbbrev, colorExtra, rightColorExtra);

        // The Wikipedia listener reads title at click time, so each advance that changes title
        // also changes the page opened.
        title = definitionStr;

        wikiLayout.setOnClickListener(v -> {

            String wiki = "https://en.wikipedia.org/wiki/";
            // Spaces become underscores, so a title such as "Atomic mass" is appended as
            // "Atomic_mass".
            String formattedTitle = title.replaceAll(" ", "_");
            wiki += formattedTitle;
            Uri webpage = Uri.parse(wiki);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, webpage);
            // Calling the superclass method skips this class's startActivity override, and the
            // next line applies the same slide itself.
            DefinitionViewActivity.super.startActivity(intent1);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        });

        logoLayout.setOnClickListener(v -> {
            logoLayout.setVisibility(View.VISIBLE);

            // The new left entry is the one after the current index. At 5, the left takes index 6,
            // the right takes 7, and adapterPosition ends at 6.
            definition = definitionElements[adapterPosition + 1];
            title = definition;
            description = descrips[adapterPosition + 1];
            // Besides "X-rays", every name needs at least two characters, or substring throws.
            abbreviation = definition.equals("X-rays") ? "XR" : definition.substring(0, 2).toUpperCase();
            color = colorsArray[adapterPosition + 1];
            // At 428 the left entry is already index 429. Dropping to 427 makes the preview index
            // 429 as well, and the preview is then hidden. The code below repeats the same display
            // and leaves adapterPosition at 428.
            if (adapterPosition == 428) {
                adapterPosition = 427;
                rightDefinition = definitionElements[adapterPosition + 2];
                rightAbbreviation = rightDefinition.equals("X-rays") ? "XR" : rightDefinition.substring(0, 2).toUpperCase();
                rightColor = colorsArray[adapterPosition + 2];
                showDefinition(definition, description, abbreviation, rightDefinition, rightAbbreviation, color, rightColor);
                logoLayout.setVisibility(View.GONE);
            }
            rightDefinition = definitionElements[adapterPosition + 2];
            rightAbbreviation = rightDefinition.equals("X-rays") ? "XR" : rightDefinition.substring(0, 2).toUpperCase();
            rightColor = colorsArray[adapterPosition + 2];

            showDefinition(definition, description, abbreviation, rightDefinition, rightAbbreviation, color, rightColor);
            // Incremented only after every read, so the +1 and +2 offsets above refer to the old
            // index.
            adapterPosition++;

        });

        //Loads the ads after a short delay
        new Handler().postDelayed(() -> {
            // A screen left within the delay creates no ads, so none outlive its onDestroy.
            if (isDestroyed()) return;
            // Evaluated only after the delay. Until then adFree stays false and both ad fields
            // stay null.
            adFree = u.a(this);
            if (!adFree) {
                adContainer = findViewById(R.id.ad_view_container);
                // Posted to the container's queue, so the banner is built after this callback
                // returns.
                adContainer.post(this::loadBanner);

                String interstitialAdId = getString(R.string.unit_id_interstitial);
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(interstitialAdId);

                // Loaded now so it can be shown when the user leaves through back or up.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }, 250);

    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held.
     */
    public final void loadBanner() {
        String bannerAdId = getString(R.string.unit_id_banner);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(bannerAdId);

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();

        //Make sure the ad has it's correct dimensions
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp. For example, 1080 pixels at density 2.75 gives 392 after the cast truncates
        // 392.7.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    public final void showDefinition(String definition, String description, String abbrv, String rightDefinition,
                                String rightAbbrev, String color, String rightColor) {
        // At index 429 the preview is hidden, so it cannot be tapped to advance further.
        if (adapterPosition == 429) {
            logoLayout.setVisibility(View.GONE);
        }
        definitionText.setText(definition);
        descriptionText.setText(description);
        infoText.setText(abbrv);
        rightDefinitionText.setText(rightDefinition);
        rightInfoText.setText(rightAbbrev);
        // Each color string must be one Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        definitionImage.setColorFilter(Color.parseColor(color));
        rightDefinitionImage.setColorFilter(Color.parseColor(rightColor));
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Null while the delayed load has not run, and also when adFree is true. Otherwise the
            // ad is shown just before the screen finishes.
            if (!adFree && interstitialAd != null) {
                interstitialAd.show();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!adFree && interstitialAd != null) {
            interstitialAd.show();
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bannerAd exists only after loadBanner has run, so each lifecycle hook checks for null
        // first.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
