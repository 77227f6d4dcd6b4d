package app.search;

import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Swaps the screen's content for the search panels while the search view is open.
 */
public class SearchViewStateListener implements MaterialSearchView.SearchViewListener {

    public final SearchActivity activity;

    public SearchViewStateListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {
        activity.contentFrame.setVisibility(View.GONE);
    }

    @Override
    public void onSearchViewClosed() {
        activity.emptyLayout.setVisibility(View.GONE);
        activity.recentLayout.setVisibility(View.GONE);
        activity.searchRelativeLayout.setVisibility(View.GONE);
        activity.contentFrame.setVisibility(View.VISIBLE);
        // The next open's empty text then counts as a change and brings back the recent panel.
        activity.searchView.oldQueryText = null;
    }
}
