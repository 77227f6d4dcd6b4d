/*
 * Shows the topic list inside SearchActivity's drawer screen. It inflates its own layout into the
 * content frame, checks the matching drawer entry and fills a vertical list with TopicAdapter2.
 * The search menu item is tied to the bound search view.
 */
package com.synorio.chemistrz.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synorio.chemistrz.R;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.search.SearchActivity;
import app.adapter.TopicAdapter2;

public class TopicsActivity extends SearchActivity {

	@BindView(R.id.TopicsRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_view)
    public MaterialSearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    FrameLayout frameLayout = findViewById(R.id.content_frame);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.activity_topics,frameLayout);
	    NavigationView navigationView = findViewById(R.id.nav_view);
	    // Index 1 is the second drawer entry, so this depends on the drawer menu's order.
	    navigationView.getMenu().getItem(1).setChecked(true);
        // Resets DefinitionViewActivity's static position each time this screen is created.
        DefinitionViewActivity.adapterPosition = 0;

        // Must follow the inflation, because mRecyclerView comes from the inflated layout and is
        // used right after.
        ButterKnife.bind(this);
	    TopicAdapter2 mAdapter = new TopicAdapter2(this);
	    RecyclerView.LayoutManager mLayoutManager;
	    // Orientation 1 is vertical; false keeps items in normal rather than reversed order.
	    mLayoutManager = new LinearLayoutManager(this, 1, false);
	    mRecyclerView.setLayoutManager(mLayoutManager);
	    mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.nav_search);
        searchView.setMenuItem(item);
        return true;
    }
}
