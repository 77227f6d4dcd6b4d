package com.synorio.chemistrz.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import b.b.k.j;
import b.b.k.k;
import b.b.k.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synorio.chemistrz.R;

import app.chemistry.core.ThemeHelper;

/**
 * Class to handle Activity Settings
 */
public class SettingsActivity extends k {

    @BindView
    public TextView versionSum;
    @BindView
    public View reportIssue;
    @BindView
    public View rate;
    @BindView
    public View share;
    @BindView
    public View requestFeature;
    @BindView
    public View removeAds;
    @BindView
    public View about;
    @BindView
    public View darkTheme;
    @BindView
    public TextView dark_theme_sum;

    public boolean adsRemoved;
    public String[] themeNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the theme is in place before the layout is inflated.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // The order must match the stored "dark_theme" index: 0 light, 1 dark, 2 auto.
        themeNames = new String[] {
                getString(R.string.settings_theme_light),
                getString(R.string.settings_theme_dark),
                getString(R.string.settings_theme_auto)
        };

        adsRemoved = u.a((Context) this);

        // The stored index selects the summary text. A value outside 0 to 2 would throw here.
        dark_theme_sum.setText(themeNames[u.b(this)]);

        darkTheme.setOnClickListener(view -> {
            j.a themeDialog = new j.a(this);
            themeDialog.a.f = themeDialog.a.a.getText(R.string.title_theme);
            AlertController.b_2 alert = themeDialog.a;

            final CharSequence[] names = themeNames;
            final int selectedTheme = u.b(this);

            DialogInterface.OnClickListener onOptionClick = (dialog, which) -> {
                // which is the chosen row, so it is saved directly as the theme index.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putInt("dark_theme", which)
                        .apply();
                dark_theme_sum.setText(themeNames[which]);

                dialog.dismiss();
                // Recreating the activity applies the new theme right away.
                recreate();
            };

            alert.q= names;
            alert.v = selectedTheme;
            alert.u = true;
            alert.s= onOptionClick;

            themeDialog.a(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());

            j dialog = themeDialog.a();

            dialog.show();
        });

        // Only the row's visibility changes. The click listener is still attached below.
        if (adsRemoved)
            removeAds.setVisibility(View.GONE);
        removeAds.setOnClickListener(view -> startActivity(new Intent(this, RemoveAdsActivity.class)));

        requestFeature.setOnClickListener(view -> startActivity(new Intent(this, RequestFeatureActivity.class)));

        reportIssue.setOnClickListener(view -> startActivity(new Intent(this, ReportIssueActivity.class)));

        rate.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.chemistrz"));
            startActivity(intent);
        });

        share.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this chemistry app I've found!");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Chemistry Pro :" +
                    " https://play.google.com/store/apps/details?id=com.example.chemistrz");
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        });

        // The version shown here is a fixed string, unlike the report screens, which read
        // versionName from the package.
        String version = "1.1.4";
        versionSum.setText(version);

        about.setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
    }
}
