package com.synorio.chemistrz.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.c_2;

import com.synorio.chemistrz.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class TopicsActivity_ViewBinding implements Unbinder {
  public TopicsActivity target;

  public TopicsActivity_ViewBinding(TopicsActivity target, View source) {
    this.target = target;

    // Both ids must exist in the inflated activity_topics layout. mRecyclerView is used as soon as
    // binding returns.
    target.mRecyclerView = c_2.a(source, R.id.TopicsRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchView = c_2.a(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }
}
