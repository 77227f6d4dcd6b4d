/*
 * Collects an issue report as an email draft. The screen has a single-choice grid of four report
 * types and a free-text field, and the toolbar's send item sends it. onCreate fills the grid, sets
 * its height from its row height and preselects the first type. Grid clicks keep selectedType in
 * step through setTypeFromPosition. onOptionsItemSelected joins app version, device, type and text
 * into one body and hands a mailto intent to a chooser.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.synorio.chemistrz.R;

import java.util.ArrayList;

public class ReportIssueActivity extends AppCompatActivity {

    public EditText contentInput;
    /**
     * Holds the label of the checked grid entry; onCreate sets it to the first entry and later
     * clicks overwrite it, so it is not null once onCreate has run.
     */
    public String selectedType;
    /**
     * The order here is the grid order, and setTypeFromPosition maps positions back to labels in
     * the same order, so both must change together.
     */
    public ArrayList<String> typeOptions = new ArrayList<>();
    public GridView typeGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_issue);

        // Setup group view

        typeGrid = findViewById(R.id.report_type);

        // Content view

        contentInput = findViewById(R.id.report_content);

        // Show report type list

        typeOptions.add("Feature");
        typeOptions.add("Interface");
        typeOptions.add("Bug");
        typeOptions.add("Other");

        final ListAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, typeOptions);
        typeGrid.setAdapter(adapter);

        int numItems = adapter.getCount();
        int totalHeight;

        // Only the first row is measured, with unspecified size specs (0 and 0), and every row is
        // assumed to share its height.
        View firstItem = adapter.getView(0, null, typeGrid);
        firstItem.measure(0, 0);
        //Get item measured height
        int itemHeight = firstItem.getMeasuredHeight();
        //With more than two items, the height is that of (numItems / 2 + 1) items
        if(numItems > 2) {
            // Integer division happens first: with the four entries here, 4 / 2 = 2, plus 1.5
            // gives 3.5, cast down to 3 rows of height; with three entries, 3 / 2 = 1 gives 2.5,
            // cast to 2.
            totalHeight =  itemHeight * (int)(numItems / 2 + 1.5);
        } else {
            totalHeight = itemHeight;
        }
        ViewGroup.LayoutParams params = typeGrid.getLayoutParams();
        params.height = totalHeight;
        typeGrid.setLayoutParams(params);

        // Checks the first entry and sets selectedType to match, so a report sent without any
        // click still carries a type.
        typeGrid.setItemChecked(0, true);
        typeGrid.setFocusable(false);
        setTypeFromPosition(0);

        // Reads the grid's checked position instead of the clicked position passed to the
        // listener.
        typeGrid.setOnItemClickListener ((parent, view, position, id) -> setTypeFromPosition(typeGrid.getCheckedItemPosition()));

    }

    public final void setTypeFromPosition(int position) {
        // A position outside 0 to 3 matches no case and leaves selectedType unchanged.
        switch (position) {
            case 0:
                selectedType = "Feature";
                break;
            case 1:
                selectedType = "Interface";
                break;
            case 2:
                selectedType = "Bug";
                break;
            case 3:
                selectedType = "Other";
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items go straight to the superclass; the send item also reaches it after the
        // chooser is started.
        if (item.getItemId() == R.id.send) {
            String type = selectedType;
            String content = contentInput.getText().toString();

            // Get app version
            String message = null;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                // Body layout: a version line, then a device line with brand and model joined with
                // no space and the OS release in parentheses, then the type line, a blank line,
                // and the user's text after an indent of spaces.
                message = "App Version: " + version + "\nDevice: " + Build.BRAND + Build.MODEL + " (" +
                        android.os.Build.VERSION.RELEASE + ")\nType: " + type + "\n\n         " + content;
            } catch (PackageManager.NameNotFoundException e) {
                // The message stays null
            }

            // ACTION_SENDTO with a bare mailto: URI restricts the handlers to email apps;
            // recipient, subject and body travel as extras.
            Intent Email = new Intent(Intent.ACTION_SENDTO);
            Email.setData(Uri.parse("mailto:"));
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            Email.putExtra(Intent.EXTRA_SUBJECT, "Chemistry - Report an Issue");
            Email.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(Email, getString(R.string.choose_email_client)));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        // SRC_ATOP paints white only where the icon already has pixels, so the icon keeps its
        // shape.
        menu.findItem(R.id.send).getIcon()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        return true;
    }
}
