/*
 * Titles the screen with the intent's "name" extra, shows the drawable resource from its "image"
 * extra in the single image view, and closes on the up arrow.
 */
package com.synorio.chemistrz.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.synorio.chemistrz.R;

/**
 * Shows the drawable of the "image" extra, titled with the "name" extra.
 */
public class ImageViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getIntent().getStringExtra("name"));
        ImageView image = findViewById(R.id.image_view);
        image.setImageResource(getIntent().getIntExtra("image", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
