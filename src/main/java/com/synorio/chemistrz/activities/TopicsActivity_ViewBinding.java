/*
 * Assigns TopicsActivity's recycler and search view from a view tree by id, checking each for
 * presence and type. unbind clears only the activity reference and throws if the bindings were
 * already cleared.
 */
package com.synorio.chemistrz.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.synorio.chemistrz.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class TopicsActivity_ViewBinding implements Unbinder {
  public TopicsActivity target;

  public TopicsActivity_ViewBinding(TopicsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.TopicsRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
