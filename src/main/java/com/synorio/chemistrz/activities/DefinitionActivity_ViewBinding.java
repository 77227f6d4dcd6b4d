/*
 * ButterKnife binding that finds the required search view and assigns it to the activity on
 * construction, then clears that field on unbind.
 */
package com.synorio.chemistrz.activities;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.synorio.chemistrz.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class DefinitionActivity_ViewBinding implements Unbinder {
  public DefinitionActivity target;

  public DefinitionActivity_ViewBinding(DefinitionActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    DefinitionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
