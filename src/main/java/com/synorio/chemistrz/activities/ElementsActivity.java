/*
 * Shows the list of elements inside the navigation and search layout from SearchActivity. onCreate
 * inflates its own layout into the parent's content_frame, checks the matching drawer item, binds
 * the views and attaches an ElementAdapter to a vertical list. Overrides of finish and
 * startActivity add slide animations in both directions, and the options menu connects the search
 * item to the search view.
 */
package com.synorio.chemistrz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synorio.chemistrz.R;
import com.google.android.material.navigation.NavigationView;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.adapter.ElementAdapter;
import app.search.SearchActivity;

public class ElementsActivity extends SearchActivity {


    @BindView(R.id.ElementsRecyclerView)
    public FastScrollRecyclerView mRecyclerView;

    @BindView(R.id.search_view)
    public MaterialSearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate must come first, because it provides the layout that contains
        // content_frame.
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_elements, frameLayout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // The item at index 2 of the drawer menu is the one marked as current for this screen.
        MenuItem menuItem = menu.getItem(2);
        menuItem.setChecked(true);

        DefinitionViewActivity.adapterPosition = 0;

        // Binding comes after inflation, because the list and search view live in
        // activity_elements.
        ButterKnife.bind(this);
        final ElementAdapter adapter = new ElementAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after finish(), so leaving this screen slides to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.nav_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Each activity started from here slides in from the right.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

}
