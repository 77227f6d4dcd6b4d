/*
 * When the watched view gains focus, focus moves to the search view's text field, the soft
 * keyboard is opened on that field and suggestions are shown; losing focus does nothing.
 */
package app.search.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchFocusListener implements View.OnFocusChangeListener {

    public final MaterialSearchView searchView;

    //Constructor

    public SearchFocusListener(MaterialSearchView searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus)
        {
            View editText = searchView.searchTextView;
            editText.requestFocus();
            InputMethodManager input = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 request the keyboard with no extra options; requestFocus runs first so
            // the keyboard opens on the field that now holds focus.
            input.showSoftInput(editText, 0);

            searchView.showSuggestions();
        }

    }
}
