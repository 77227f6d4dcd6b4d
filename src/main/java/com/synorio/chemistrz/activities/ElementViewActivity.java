/*
 * Shows the detail screen for one chemical element, chosen by the "position" extra, which indexes
 * both the bundled image list and the array in the element.json asset. onCreate binds the views,
 * parses that asset, fills each label from the matching JSON object, and wires clicks to a
 * full-size image screen and to the element's web link. A card whose hidden state is kept in
 * default SharedPreferences under "pt_element_close" is shown or hidden from that value. After a
 * 250 ms delay a banner and an interstitial ad are created unless the stored adsDisabled flag says
 * otherwise. The lifecycle overrides then pause, resume, destroy or show those ads.
 */
package com.synorio.chemistrz.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synorio.chemistrz.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The drawable at index k of elementImageIds is el_(k+1), and it must stay in the same order as
 * the entries of element.json, because one position indexes both. With 118 entries, valid
 * positions run from 0 to 117.
 */
public class ElementViewActivity extends AppCompatActivity {

    //resources
    public static int[] elementImageIds =
        {
            R.drawable.el_1, R.drawable.el_2, R.drawable.el_3, R.drawable.el_4, R.drawable.el_5,
            R.drawable.el_6, R.drawable.el_7, R.drawable.el_8, R.drawable.el_9, R.drawable.el_10,
            R.drawable.el_11, R.drawable.el_12, R.drawable.el_13, R.drawable.el_14, R.drawable.el_15,
            R.drawable.el_16, R.drawable.el_17, R.drawable.el_18, R.drawable.el_19, R.drawable.el_20,
            R.drawable.el_21, R.drawable.el_22, R.drawable.el_23, R.drawable.el_24, R.drawable.el_25,
            R.drawable.el_26, R.drawable.el_27, R.drawable.el_28, R.drawable.el_29, R.drawable.el_30,
            R.drawable.el_31, R.drawable.el_32, R.drawable.el_33, R.drawable.el_34, R.drawable.el_35,
            R.drawable.el_36, R.drawable.el_37, R.drawable.el_38, R.drawable.el_39, R.drawable.el_40,
            R.drawable.el_41, R.drawable.el_42, R.drawable.el_43, R.drawable.el_44, R.drawable.el_45,
            R.drawable.el_46, R.drawable.el_47, R.drawable.el_48, R.drawable.el_49, R.drawable.el_50,
            R.drawable.el_51, R.drawable.el_52, R.drawable.el_53, R.drawable.el_54, R.drawable.el_55,
            R.drawable.el_56, R.drawable.el_57, R.drawable.el_58, R.drawable.el_59, R.drawable.el_60,
            R.drawable.el_61, R.drawable.el_62, R.drawable.el_63, R.drawable.el_64, R.drawable.el_65,
            R.drawable.el_66, R.drawable.el_67, R.drawable.el_68, R.drawable.el_69, R.drawable.el_70,
            R.drawable.el_71, R.drawable.el_72, R.drawable.el_73, R.drawable.el_74, R.drawable.el_75,
            R.drawable.el_76, R.drawable.el_77, R.drawable.el_78, R.drawable.el_79, R.drawable.el_80,
            R.drawable.el_81, R.drawable.el_82, R.drawable.el_83, R.drawable.el_84, R.drawable.el_85,
            R.drawable.el_86, R.drawable.el_87, R.drawable.el_88, R.drawable.el_89, R.drawable.el_90,
            R.drawable.el_91, R.drawable.el_92, R.drawable.el_93, R.drawable.el_94, R.drawable.el_95,
            R.drawable.el_96, R.drawable.el_97, R.drawable.el_98, R.drawable.el_99, R.drawable.el_100,
            R.drawable.el_101, R.drawable.el_102, R.drawable.el_103, R.drawable.el_104, R.drawable.el_105,
            R.drawable.el_106, R.drawable.el_107, R.drawable.el_108, R.drawable.el_109, R.drawable.el_110,
            R.drawable.el_111, R.drawable.el_112, R.drawable.el_113, R.drawable.el_114, R.drawable.el_115,
            R.drawable.el_116, R.drawable.el_117, R.drawable.el_118,
        };
    @BindView(R.id.NameText)
    public TextView NameText;
    @BindView(R.id.ShortText)
    public TextView ShortText;
    @BindView(R.id.CatText)
    public TextView CatText;
    @BindView(R.id.elem_decription)
    public TextView ElemDecription;

    @BindView(R.id.textElectron)
    public TextView textElectron;
    @BindView(R.id.textProton)
    public TextView textProton;
    @BindView(R.id.textNetron)
    public TextView textNetron;
    @BindView(R.id.textAtomic)
    public TextView textAtomic;
    @BindView(R.id.textGroup)
    public TextView textGroup;
    @BindView(R.id.textPeroid)
    public TextView textPeroid;
    @BindView(R.id.textYear)
    public TextView textYear;
    @BindView(R.id.textAtomicWeight)
    public TextView textAtomicWeight;
    @BindView(R.id.textConfig)
    public TextView textConfig;
    @BindView(R.id.textShell)
    public TextView textShell;
    @BindView(R.id.textCoRadius)
    public TextView textCoRadius;
    @BindView(R.id.textVanderWaal)
    public TextView textVanderWaal;
    @BindView(R.id.textTemp)
    public TextView textTemp;
    @BindView(R.id.textMelt)
    public TextView textMelt;
    @BindView(R.id.textBoil)
    public TextView textBoil;
    @BindView(R.id.textCtriTemp)
    public TextView textCtriTemp;
    @BindView(R.id.textThermEx)
    public TextView textThermEx;
    @BindView(R.id.textThermCond)
    public TextView textThermCond;
    @BindView(R.id.textDensity)
    public TextView textDensity;
    @BindView(R.id.textBrinell)
    public TextView textBrinell;
    @BindView(R.id.textBulk)
    public TextView textBulk;
    @BindView(R.id.textMohs)
    public TextView textMohs;
    @BindView(R.id.textSpeed)
    public TextView textSpeed;
    @BindView(R.id.textCrystal)
    public TextView textCrystal;
    @BindView(R.id.textYoung)
    public TextView textYoung;
    @BindView(R.id.textOxd)
    public TextView textOxd;
    @BindView(R.id.textBlock)
    public TextView textBlock;

    @BindView(R.id.image_scrolling_top)
    public ImageView elementImageView;

    @BindView(R.id.card_sct_wiki)
    public CardView mCardViewWiki;

    @BindView(R.id.card_pt)
    public CardView cardPTAd;

    //objects
    public int elementPosition;
    /**
     * Set from the JSON "wikipediaLink" field only when parsing reaches that line; the wiki card's
     * click handler reads it later.
     */
    public String wikiLink;
    public CollapsingToolbarLayout collapsingToolbar;

    //banner ad
    public AdView bannerAdView;
    /**
     * Assigned inside the delayed ad setup in onCreate and must be set before loadBannerAd runs,
     * since that method adds the banner to it.
     */
    public FrameLayout adContainer;

    //interstitial ad
    public InterstitialAd interstitialAd;

    //ad flags
    public boolean adsDisabled;

    /**
     * Takes a View so it can serve as a click handler. Storing false here means the next onCreate,
     * whose default is true, keeps the card hidden on every later visit.
     */
    public void closePTAd(View view) {
        cardPTAd.setVisibility(View.GONE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putBoolean("pt_element_close", false).apply();
    }

    /**
     * Each call replaces the container's contents with a new AdView. The adaptive size takes a
     * width in dp, computed as pixels over density: for example 1080 px at density 2.75 gives
     * (int) 392.7 = 392 dp.
     */
    public final void loadBannerAd() {
        //get ad unit id
        String adUnitId = getString(R.string.unit_id_banner);

        //create new bannerAdView
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(adUnitId);

        //place ad in the layout container
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        //create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        //dynamically calculate adSize to relate to device screen width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidth = displayMetrics.widthPixels;
        // The cast truncates toward zero, so the width passed is never above the real screen width
        // in dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidth / density));

        //set adSize
        bannerAdView.setAdSize(adSize);

        //load ad request into the adView
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_element_view);
        // Binding must follow setContentView, because the ViewBinding class looks up every
        // annotated view in the inflated layout and fails if one is missing.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsingToolbar = findViewById(R.id.toolbar_layout);

        Intent i = getIntent();
        // A missing extra falls back to 0, the first element. Any value outside 0–117 would throw
        // in the array lookup on the next line.
        elementPosition = i.getIntExtra("position", 0);
        elementImageView.setImageResource(elementImageIds[elementPosition]);


        // Only JSONException is caught out here. An IOException is caught inside and printed, and
        // parsing then goes on with json still null.
        try {
            JSONObject mainObject = null;
            String json = null;
            try {
                InputStream is = getAssets().open("element.json");

                // The buffer is sized from available() and filled with a single read call before
                // being decoded as UTF-8.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, StandardCharsets.UTF_8);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            JSONArray jsonArray = new JSONArray(json);
            // The same elementPosition that picked the image picks the JSON entry, so the text and
            // the picture describe the same element.
            mainObject = jsonArray.getJSONObject(elementPosition);

            final double weight = mainObject.getDouble("weight");
            final int number = mainObject.getInt("number");
            final String melting = mainObject.getString("meltingPoint");
            final String boiling = mainObject.getString("boilingPoint");
            final String critical = mainObject.getString("criticalPoint");

            // A neutral atom has as many electrons and protons as its atomic number, so both
            // labels show the same value.
            textElectron.setText(number + "");
            textProton.setText(number + "");
            // Neutrons are estimated as the rounded weight minus the atomic number; for example
            // weight 12.011 and number 6 give 12 − 6 = 6.
            textNetron.setText(Math.round(weight) - number + "");
            textAtomic.setText("Atomic Number: " + number);
            textGroup.setText("Group: " + mainObject.getInt("group"));
            textPeroid.setText("Peroid: " + mainObject.getInt("period"));
            textConfig.setText("Electron Config: " + mainObject.getString("electronConfiguration"));
            textOxd.setText("Oxidation states: " + mainObject.getString("oxidationStates"));
            textCoRadius.setText("Covalent Radius: " + mainObject.getString("covalentRadius"));
            textVanderWaal.setText("Van der Waals Radius: " + mainObject.getString("vanDerWaalsRadius"));
            textTemp.setText("Room Temperature Phase: " + mainObject.getString("phase"));
            // The cut keeps everything up to and including the first "K", so a value such as
            // "302.9 K, 29.8 °C" shows as "302.9 K". With no "K", indexOf gives -1 and the label
            // gets an empty string after its prefix.
            textMelt.setText("Melting Point: " + melting.substring(0, melting.indexOf("K") + 1));
            textBoil.setText("Boiling Point: " + boiling.substring(0, boiling.indexOf("K") + 1));
            textCtriTemp.setText("Critical Temperature: " + critical.substring(0, critical.indexOf("K") + 1));
            textThermEx.setText("Thermal Expansion: " + mainObject.getString("thermalExpansion"));
            textThermCond.setText("Thermal Conductivity: " + mainObject.getString("thermalConductivity"));
            textDensity.setText("Density: " + mainObject.getString("density"));
            textBrinell.setText("Brinell Hardness: " + mainObject.getString("brinellHardness"));
            textBulk.setText("Bulk Modulus: " + mainObject.getString("bulkModulus"));
            textMohs.setText("Mohs Hardness: " + mainObject.getString("mohsHardness"));
            textSpeed.setText("Speed od Sound: " + mainObject.getString("speedOfSound"));
            textCrystal.setText("Crystal Structure: " + mainObject.getString("crystalStructure"));
            textYoung.setText("Young's Modulus: " + mainObject.getString("youngsModulus"));
            textBlock.setText("Block: " + mainObject.getString("block") + " - block");

            String name = mainObject.getString("name");

            NameText.setText(name);
            ShortText.setText(mainObject.getString("symbol"));
            // Each space-separated word of the category gets its first letter upper-cased; see
            // toTitleCase.
            CatText.setText(toTitleCase(mainObject.getString("category")));
            ElemDecription.setText(mainObject.getString("summary"));

            textYear.setText("Discovered by: " + mainObject.getString("discovered_by"));

            textAtomicWeight.setText("Atomic Weight: " + weight);

            JSONArray shellArray = mainObject.getJSONArray("shells");

            StringBuilder shellString = new StringBuilder();

            // Commas go between shell counts but not after the last one; for example [2, 8, 1]
            // becomes "2, 8, 1". An empty array leaves the string empty.
            for (int index = 0; index < shellArray.length(); index++) {
                if (index != shellArray.length() - 1) {
                    shellString.append(shellArray.getInt(index)).append(", ");
                } else {
                    shellString.append(shellArray.getInt(index));
                }
            }

            textShell.setText("Electron Shell Config: " + shellString.toString());

            wikiLink = mainObject.getString("wikipediaLink");

            // This listener is registered only if parsing got this far, so a JSON failure leaves
            // the image with no click action. The name captured here is the one read just above.
            elementImageView.setOnClickListener(v -> {
                Intent intent = new Intent(ElementViewActivity.this, ImageViewActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("image", elementImageIds[elementPosition]);
                startActivity(intent);
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Registered whatever the parsing result was; it reads wikiLink when tapped, not when
        // registered.
        mCardViewWiki.setOnClickListener(v -> {
            Uri website = Uri.parse(wikiLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, website);
            startActivity(intent);
        });

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so the card shows until closePTAd has stored false.
        boolean firstStart = prefs.getBoolean("pt_element_close", true);
        if (firstStart) {
            cardPTAd.setVisibility(View.VISIBLE);
        } else {
            cardPTAd.setVisibility(View.GONE);
        }

        // The Handler is created on the thread running onCreate, so this runnable runs on that
        // thread 250 ms later.
        new Handler().postDelayed(() -> {
            // A screen left within the delay creates no ads, so none outlive its onDestroy.
            if (isDestroyed()) return;
            //check if ads are disabled
            adsDisabled = u.a(ElementViewActivity.this);

            //if ads disabled, skip loading ads
            if (adsDisabled) {
                // Returning here leaves bannerAdView and interstitialAd null, which is why the
                // lifecycle methods below check for null.
                return;
            }
            adContainer = findViewById(R.id.ad_view_container);
            // loadBannerAd is queued on the container rather than called directly, so it runs
            // after this runnable has returned.
            adContainer.post(this::loadBannerAd);

            //create new interstitial ad
            String adUnitId = getString(R.string.unit_id_interstitial);
            // Only created after the delay has passed, so back or up before then finishes the
            // activity with no interstitial.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(adUnitId);

            //create ad request
            AdRequest adRequest = new AdRequest.Builder().build();

            //load ad into interstitialAd object
            interstitialAd.loadAd(adRequest);


        }, 250);

    }

    /**
     * Splits on single whitespace characters, upper-cases only the first letter of each piece and
     * keeps the rest unchanged. For example "alkali metal" becomes "Alkali Metal " and trim()
     * removes the trailing space. Each piece needs at least one character for substring(0, 1) to
     * work.
     */
    public final String toTitleCase(String s) {
        String[] str = s.split("\\s");
        StringBuilder stringBuilder = new StringBuilder();
        for (String value : str) {
            String last = value.substring(1);
            String first = value.substring(0, 1);
            stringBuilder.append(first.toUpperCase()).append(last).append(" ");
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Hides the card for good through closePTAd, then opens a fixed web address with a browsable
     * VIEW intent.
     */
    public void openPeriodicTable(View view) {
        closePTAd(view);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.ptapp"));
        startActivity(intent);
    }

    /**
     * finish() is called instead of super.onBackPressed(), so back and the toolbar's up button
     * close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        // the interstitial is only created once the delayed ad setup has run
        if (!adsDisabled && interstitialAd != null) {
            //show ad
            interstitialAd.show();
        }

        //continue with closing activity
        finish();
    }

    /**
     * The banner is destroyed before super.onDestroy(). It is null when ads are disabled or the
     * delayed setup never ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The home id is the up arrow enabled in onCreate; it shows the interstitial when there is one
     * and finishes the activity. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!adsDisabled && interstitialAd != null) {
                interstitialAd.show();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner is paused before super.onPause() and resumed after super.onResume(), so it is
     * only active while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }


}
