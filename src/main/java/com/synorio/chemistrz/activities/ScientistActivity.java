/*
 * Shows the scientist list inside the drawer screen set up by SearchActivity. The screen's own
 * layout is inflated into that screen's content frame, and the matching drawer entry is checked.
 * ScientistAdapter fills a vertical fast-scroll list. The toolbar's search item is tied to the
 * bound search view.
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
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.search.SearchActivity;
import app.adapter.ScientistAdapter;

public class ScientistActivity extends SearchActivity {

	@BindView(R.id.search_view)
    public MaterialSearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    FrameLayout frameLayout = findViewById(R.id.content_frame);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.activity_scientist, frameLayout);
	    NavigationView navigationView = findViewById(R.id.nav_view);
	    // Index 4 is the fifth drawer entry, so this depends on the drawer menu's order.
	    navigationView.getMenu().getItem(4).setChecked(true);
        // Resets a static position shared with DefinitionViewActivity each time this screen is
        // created.
        DefinitionViewActivity.adapterPosition = 0;
        // Binding runs after the inflation above so views from the inflated layout are in the
        // hierarchy.
        ButterKnife.bind(this);
	    FastScrollRecyclerView mRecyclerView = findViewById(R.id.ScientistRecyclerView);
	    ScientistAdapter mAdapter = new ScientistAdapter(this);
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
        // Relies on onCreate having already bound searchView, since the options menu is built
        // after onCreate.
        searchView.setMenuItem(item);
        return true;
    }
}
