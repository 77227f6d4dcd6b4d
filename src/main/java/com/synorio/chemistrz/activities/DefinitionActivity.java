/*
 * Lists definitions with their descriptions in a fast-scroll vertical list, inflated into the
 * content_frame found after super.onCreate. onCreate marks the fourth drawer item and binds the
 * search view. It then hands both string arrays to DefinitionAdapter and scrolls to the position
 * last stored by DefinitionViewActivity.
 */
package com.synorio.chemistrz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DefinitionAdapter;
import app.search.SearchActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synorio.chemistrz.R;
import com.google.android.material.navigation.NavigationView;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class DefinitionActivity extends SearchActivity {

    @BindView(R.id.search_view)
    public MaterialSearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_defintion, contentFrameLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        MenuItem menuItem = menu.getItem(3);
        menuItem.setChecked(true);

        // Binding must follow the inflate above, since the search view lives in that layout and
        // ButterKnife requires it to be found.
        ButterKnife.bind(this);

        String[] defintionStringArray = getResources().getStringArray(R.array.defintion);
        String[] defintionDscrpStringArray = getResources().getStringArray(R.array.defintionDescpt);

        FastScrollRecyclerView recyclerView = findViewById(R.id.recycler_view);
        DefinitionAdapter definitionAdapter =
                new DefinitionAdapter(this, defintionStringArray, defintionDscrpStringArray);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(definitionAdapter);
        // Returns the list to the entry last shown by DefinitionViewActivity. Until that screen
        // sets it, the static value is 0.
        recyclerView.getLayoutManager().scrollToPosition(DefinitionViewActivity.adapterPosition);

    }


    @Override
    public void finish() {
        super.finish();
        // Leaves with the reverse of the slide that startActivity applies.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    //Start Code for Searching
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.nav_search);
        // Ties the search view to this action, so searchView must already be bound by onCreate.
        searchView.setMenuItem(item);

        return true;
    }
}
