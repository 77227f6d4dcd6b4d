/*
 * Builds a feature-request email. A two-entry single-choice grid picks the request type, a text
 * field takes the details, and the toolbar's send item opens an email chooser. onCreate fills and
 * preselects the grid and keeps selectedType in step with grid clicks. onOptionsItemSelected
 * composes the body from app version, device, type and text. Unlike the issue screen, the grid
 * keeps the height given by its layout.
 */
package com.synorio.chemistrz.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.synorio.chemistrz.R;

import java.util.ArrayList;

public class RequestFeatureActivity extends AppCompatActivity {

    public EditText contentInput;
    public String selectedType;
    /**
     * Grid order; both the click handler's switch and the initial selectedType assume Feature at
     * position 0 and Content at 1.
     */
    public ArrayList<String> typeOptions = new ArrayList<>();
    public GridView typeGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_feature);

        // Setup group view

        typeGrid = findViewById(R.id.request_type);

        // Content view

        contentInput = findViewById(R.id.request_content);

        // Show request type list

        typeOptions.add("Feature");
        typeOptions.add("Content");

        final ListAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, typeOptions);
        typeGrid.setAdapter(adapter);

        typeGrid.setItemChecked(0, true);
        typeGrid.setFocusable(false);
        // Set directly rather than read back from the grid, so it must match entry 0 above.
        selectedType = "Feature";

        typeGrid.setOnItemClickListener ((parent, view, position, id) -> {
            // Uses the grid's checked position, not the clicked one; any value other than 0 or 1
            // leaves selectedType as it was.
            switch (typeGrid.getCheckedItemPosition()) {
                case 0:
                    selectedType = "Feature";
                    break;
                case 1:
                    selectedType = "Content";
                    break;
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {
            String type = selectedType;
            String content = contentInput.getText().toString();

            // Get app version
            String message = null;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                // Same body layout as the issue screen: version, brand and model with the OS
                // release, type, a blank line, then the indented text.
                message = "App Version: " + version + "\nDevice: " + Build.BRAND + Build.MODEL + " (" +
                        android.os.Build.VERSION.RELEASE + ")\nType: " + type + "\n\n         " + content;
            } catch (PackageManager.NameNotFoundException e) {
                // The message stays null
            }

            Intent Email = new Intent(Intent.ACTION_SENDTO);
            Email.setData(Uri.parse("mailto:"));
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            // Only the subject differs from the issue screen's email; recipient and body layout
            // are the same.
            Email.putExtra(Intent.EXTRA_SUBJECT, "Chemistry - Request a Feature");
            Email.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(Email, getString(R.string.choose_email_client)));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the issue screen's menu resource, which supplies the send item tinted below.
        getMenuInflater().inflate(R.menu.menu_report, menu);
        menu.findItem(R.id.send).getIcon()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        return true;
    }
}
