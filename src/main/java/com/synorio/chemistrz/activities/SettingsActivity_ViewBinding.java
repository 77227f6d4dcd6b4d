/*
 * Fills the nine bound fields of SettingsActivity from a view tree by id. Each lookup fails if its
 * view is missing, and the two summary fields are also checked to be TextView. unbind drops the
 * reference to the activity and leaves the fields as they are; a second call throws
 * IllegalStateException.
 */
package com.synorio.chemistrz.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.synorio.chemistrz.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.darkTheme = Utils.findRequiredView(source, R.id.dark_theme, "field 'darkTheme'");
    target.dark_theme_sum = Utils.findRequiredViewAsType(source, R.id.dark_theme_sum, "field 'dark_theme_sum'", TextView.class);
    target.removeAds = Utils.findRequiredView(source, R.id.remove_ads, "field 'removeAds'");
    target.requestFeature = Utils.findRequiredView(source, R.id.request_feature, "field 'requestFeature'");
    target.reportIssue = Utils.findRequiredView(source, R.id.report_issue, "field 'reportIssue'");
    target.rate = Utils.findRequiredView(source, R.id.rate, "field 'rate'");
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
    target.versionSum = Utils.findRequiredViewAsType(source, R.id.version_sum, "field 'versionSum'", TextView.class);
    target.about = Utils.findRequiredView(source, R.id.about, "field 'about'");
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
