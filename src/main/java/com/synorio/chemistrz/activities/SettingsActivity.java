/*
 * Runs the settings screen: it applies the current theme, binds its rows with ButterKnife and
 * wires each row to an action. The theme row opens a single-choice dialog whose pick is saved
 * under the "dark_theme" preference before the screen is recreated. The other rows open the
 * remove-ads, request, report and about screens, the store page, or a share chooser. themeNames
 * must stay in the index order that the saved preference uses.
 */
package com.synorio.chemistrz.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synorio.chemistrz.R;

import app.ThemeHelper;

/**
 * Class to handle Activity Settings
 */
public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.version_sum)
    public TextView versionSum;
    @BindView(R.id.report_issue)
    public View reportIssue;
    @BindView(R.id.rate)
    public View rate;
    @BindView(R.id.share)
    public View share;
    @BindView(R.id.request_feature)
    public View requestFeature;
    @BindView(R.id.remove_ads)
    public View removeAds;
    @BindView(R.id.about)
    public View about;
    @BindView(R.id.dark_theme)
    public View darkTheme;
    @BindView(R.id.dark_theme_sum)
    public TextView dark_theme_sum;

    public boolean adsRemoved;
    public String[] themeNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the views inflated next pick up the theme.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // Array index is the stored theme value: 0, 1 and 2 name the light, dark and auto options,
        // and the dialog saves the chosen index as it is.
        themeNames = new String[] {
                getString(R.string.settings_theme_light),
                getString(R.string.settings_theme_dark),
                getString(R.string.settings_theme_auto)
        };

        // The result decides below whether the remove-ads row is shown.
        adsRemoved = u.a((Context) this);

        // The returned index must be 0 to 2 to fall inside themeNames.
        dark_theme_sum.setText(themeNames[u.getThemeIndex(this)]);

        darkTheme.setOnClickListener(view -> {
            AlertDialog.Builder themeDialog = new AlertDialog.Builder(this);
            themeDialog.setTitle(R.string.title_theme);

            final CharSequence[] names = themeNames;
            // Read on each click, so the dialog preselects the most recently saved choice.
            final int selectedTheme = u.getThemeIndex(this);

            DialogInterface.OnClickListener onOptionClick = (dialog, which) -> {
                // apply() writes asynchronously, so the summary is set from the clicked index
                // instead of being read back.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putInt("dark_theme", which)
                        .apply();
                dark_theme_sum.setText(themeNames[which]);

                dialog.dismiss();
                // recreate() reruns onCreate, including ThemeHelper.applyTheme, so the new choice
                // shows at once.
                recreate();
            };

            themeDialog.setSingleChoiceItems(names, selectedTheme, onOptionClick);

            themeDialog.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());

            AlertDialog dialog = themeDialog.create();

            dialog.show();
        });

        // The click listener below is still attached when the row is hidden, but a GONE view
        // receives no taps.
        if (adsRemoved)
            removeAds.setVisibility(View.GONE);
        removeAds.setOnClickListener(view -> startActivity(new Intent(this, RemoveAdsActivity.class)));

        requestFeature.setOnClickListener(view -> startActivity(new Intent(this, RequestFeatureActivity.class)));

        reportIssue.setOnClickListener(view -> startActivity(new Intent(this, ReportIssueActivity.class)));

        rate.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // CATEGORY_BROWSABLE limits the handlers to ones that accept links opened from a
            // browser.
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

        String version = "1.1.4";
        versionSum.setText(version);

        about.setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
    }
}
