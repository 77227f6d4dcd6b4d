package app.search;

import android.view.View;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Keeps submitted queries as recent searches and puts a tapped recent search back in the field.
 * The results themselves are rebuilt by SearchTextWatcher, which reaches the activity through
 * this listener.
 */
public class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {

    public final SearchActivity activity;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    // The query is appended as the newest entry; SearchTextWatcher shows it on top once the
    // search view has emptied its field.
    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.recentItems.add(query);
        activity.recentCount = activity.recentItems.size();
        activity.prefsEditor.putString("recent_list_" + (activity.recentCount - 1), query);
        activity.prefsEditor.putInt("recent_list_size", activity.recentCount);
        activity.prefsEditor.apply();
        activity.lastQuery = "submit";
        return false;
    }

    public void onRecentItemClick(TextView recentText, View view) {
        activity.searchView.searchTextView.setText(recentText.getText());
        activity.searchView.searchTextView.setSelection(activity.searchView.searchTextView.length());
    }
}
