/*
 * Stand-in for the MaterialSearchView library (com.miguelcatalan:materialsearchview), which no
 * registry here serves. A plain search bar over the toolbar with only the members the app uses;
 * its views are found by the pinned ids of app.search.view.ViewIds.
 */
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.synorio.chemistrz.R;

import app.search.view.SearchFocusListener;
import app.search.view.SearchTextWatcher;
import app.search.view.ViewIds;

/**
 * Shows and hides the bar by visibility alone, with no reveal animation, unlike the library, whose
 * showSearch animates by default.
 */
public class MaterialSearchView extends FrameLayout implements Filter.FilterListener {

    /** Receives the query when the keyboard's search action is pressed. */
    public interface OnQueryTextListener {
        /**
         * Unlike the library's listener, this interface has no onQueryTextChange method.
         */
        boolean onQueryTextSubmit(String query);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    public static final int REQUEST_VOICE = 9999;

    public EditText searchTextView;
    public View emptyButton;
    public View voiceButton;
    public ListView suggestionList;
    public CharSequence oldQueryText;   // text at the end of the last handled change
    public CharSequence userQuery;
    public OnQueryTextListener queryTextListener;
    public ListAdapter adapter;         // suggestions, if any
    public SearchViewListener listener;
    public boolean voiceSearch;
    public boolean open;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        searchTextView = findViewById(ViewIds.searchTextView);
        emptyButton = findViewById(ViewIds.action_empty_btn);
        voiceButton = findViewById(ViewIds.action_voice_btn);
        suggestionList = findViewById(ViewIds.suggestion_list);

        searchTextView.addTextChangedListener(new SearchTextWatcher(this));
        searchTextView.setOnFocusChangeListener(new SearchFocusListener(this));
        searchTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                submit();
                return true;
            }
            return false;
        });
        findViewById(ViewIds.action_up_btn).setOnClickListener(v -> closeSearch());
        emptyButton.setOnClickListener(v -> searchTextView.setText(null));
        voiceButton.setOnClickListener(v -> startVoice());
        suggestionList.setOnItemClickListener((parent, view, position, id) -> {
            searchTextView.setText(adapter.getItem(position).toString());
            submit();
        });
    }

    public void submit() {
        CharSequence query = searchTextView.getText();
        // A query of only spaces is submitted here, while the library checks the trimmed length.
        // The listener's return value is ignored and the bar stays open; the library closes it
        // when the listener is missing or returns false.
        if (query != null && query.length() > 0) {
            if (queryTextListener != null) queryTextListener.onQueryTextSubmit(query.toString());
            searchTextView.setText(null);
        }
    }

    public void startVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
    }

    // Shows the voice button while the field is empty, if voice search is on.
    public void showVoice(boolean show) {
        voiceButton.setVisibility(show && voiceSearch ? VISIBLE : GONE);
    }

    // Shows the suggestion list when there are suggestions.
    public void showSuggestions() {
        if (adapter != null && adapter.getCount() > 0) {
            suggestionList.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFilterComplete(int count) {
        suggestionList.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            showSearch();
            return true;
        });
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        open = true;
        searchTextView.setText(null);
        searchTextView.requestFocus();
        if (listener != null) listener.onSearchViewShown();
    }

    public void closeSearch() {
        if (!open) return;
        searchTextView.setText(null);
        searchTextView.clearFocus();
        suggestionList.setVisibility(GONE);
        setVisibility(GONE);
        open = false;
        if (listener != null) listener.onSearchViewClosed();
    }

    public boolean isSearchOpen() {
        return open;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
    }
}
