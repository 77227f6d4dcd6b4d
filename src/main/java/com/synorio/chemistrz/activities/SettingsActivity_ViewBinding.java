package com.synorio.chemistrz.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.click.c_2;

import com.synorio.chemistrz.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.darkTheme = c_2.a(source, R.id.dark_theme, "field 'darkTheme'");
    target.dark_theme_sum = c_2.a(source, R.id.dark_theme_sum, "field 'dark_theme_sum'", TextView.class);
    target.removeAds = c_2.a(source, R.id.remove_ads, "field 'removeAds'");
    target.requestFeature = c_2.a(source, R.id.request_feature, "field 'requestFeature'");
    target.reportIssue = c_2.a(source, R.id.report_issue, "field 'reportIssue'");
    target.rate = c_2.a(source, R.id.rate, "field 'rate'");
    target.share = c_2.a(source, R.id.share, "field 'share'");
    // versionSum and dark_theme_sum are the only bindings given TextView.class, matching their
    // declared types.
    target.versionSum = c_2.a(source, R.id.version_sum, "field 'versionSum'", TextView.class);
    target.about = c_2.a(source, R.id.about, "field 'about'");
  }
}
