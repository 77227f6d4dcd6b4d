/*
 * Sets the activity's searchView from a given view tree by id, failing if the view is missing or
 * of another type. unbind drops only the reference to the activity and throws when called a second
 * time.
 */
package com.synorio.chemistrz.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.synorio.chemistrz.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class ScientistActivity_ViewBinding implements Unbinder {
  public ScientistActivity target;

  public ScientistActivity_ViewBinding(ScientistActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
