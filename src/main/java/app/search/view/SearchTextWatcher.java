/*
 * Keeps the search screen in step with every edit of the query. Each change feeds the suggestion
 * adapter's filter and toggles the clear and voice buttons. When the text differs from the last
 * seen text, the change also rebuilds the topic, definition, element and scientist result lists on
 * the SearchActivity held by the registered SearchQueryListener. A non-empty query fills those
 * lists by word-start matching and shows either the results or a no-results panel. An empty query
 * shows recent searches instead, adding rows on the first visit or after a submit. The text is
 * remembered at the end of every call for the next comparison.
 */
package app.search.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.synorio.chemistrz.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.search.SearchActivity;
import app.search.SearchQueryListener;

public class SearchTextWatcher implements TextWatcher {

    public final MaterialSearchView searchView;

    //Constructors
    public SearchTextWatcher(MaterialSearchView searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Noop
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchView.userQuery = s;
        ListAdapter adapter = searchView.adapter;
        if (adapter != null) {
            // The filter runs off the UI thread and reports back to searchView as its
            // FilterListener, so suggestions may update after this method returns.
            if (adapter instanceof Filterable) {
                ((Filterable) adapter).getFilter().filter(s, searchView);
            }
        }
        // userQuery is reset from the field itself, so the button choice below reflects what the
        // field shows rather than the CharSequence passed in.
        searchView.userQuery = searchView.searchTextView.getText();
        if (!TextUtils.isEmpty(searchView.userQuery)) {
            searchView.emptyButton.setVisibility(View.VISIBLE);
            searchView.showVoice(false);
        } else {
            searchView.emptyButton.setVisibility(View.GONE);
            searchView.showVoice(true);
        }

        // Comparing with oldQueryText skips the rebuild when the text is set again to the same
        // value; TextUtils.equals also accepts null on either side.
        if (searchView.queryTextListener != null && !TextUtils.equals(s, searchView.oldQueryText)) {
            String str = s.toString();
            // The registered listener must be a SearchQueryListener, or this cast throws
            // ClassCastException.
            SearchQueryListener newListener = (SearchQueryListener) searchView.queryTextListener;
            // Runs before anything is appended below.
            SearchActivity.clearResults(newListener.activity);
            if(str!=null && !str.isEmpty())
            {
                //A leading space on both sides so the query only matches at word beginnings
                for(int i=0; i< newListener.activity.store.chapters.length; i++)
                {
                    int titleRes = newListener.activity.store.chapters[i].headingRes;
                    // Example: query "ox" matches "Carbon oxide" because " carbon oxide" contains
                    // " ox", but "Box" does not, since " box" lacks " ox".
                    if((" " + newListener.activity.getString(titleRes).toLowerCase()).contains(" " + str.toLowerCase()))
                    {
                        newListener.activity.topicNames.add(newListener.activity.getString(titleRes));
                        // topicNames and topicImages are parallel: position k holds a chapter
                        // heading and that chapter's index in store.chapters.
                        newListener.activity.topicImages.add(i);
                    }
                }

                for(int i=0; i< newListener.activity.elementNames.length; i++)
                {
                    if((" " + newListener.activity.elementNames[i].toLowerCase()).contains(" " + str.toLowerCase()))
                    {
                        newListener.activity.elementResults.add(newListener.activity.elementNames[i]);
                        // Each name is stored together with its array index, so a result row can
                        // be traced back to its element.
                        newListener.activity.elementIndexes.add(i);
                    }
                }

                for(int i=0; i< newListener.activity.definitionNames.length; i++)
                {
                    if((" " + newListener.activity.definitionNames[i].toLowerCase()).contains(" " + str.toLowerCase()))
                    {
                        newListener.activity.definitionTitles.add(newListener.activity.definitionNames[i]);
                        newListener.activity.definitionIndexes.add(i);
                    }
                }

                // These are assignments of references, not copies, so the loop below walks the
                // same lists it reorders.
                newListener.activity.pendingNames = newListener.activity.definitionTitles;
                newListener.activity.pendingIds = newListener.activity.definitionIndexes;

                //Move definitions that start with the query's first letter to the front
                for(int i=0; i< newListener.activity.pendingNames.size(); i++)
                {
                    String title = newListener.activity.pendingNames.get(i);
                    int index = newListener.activity.pendingIds.get(i);
                    // str has at least one character on this branch. Moving the item at i to the
                    // front shifts the earlier items right by one, so index i+1 still holds the
                    // next unvisited title. Example: [Acid, Base, Alkane] with "a" becomes
                    // [Alkane, Acid, Base], so later matches end up ahead of earlier ones.
                    if(title.toLowerCase().substring(0, 1).equals(str.toLowerCase().substring(0, 1)))
                    {
                        Log.d("TAG_HELL", newListener.activity.definitionTitles.get(i));
                        newListener.activity.definitionTitles.remove(i);
                        newListener.activity.definitionIndexes.remove(i);
                        newListener.activity.definitionTitles.add(0, title);
                        newListener.activity.definitionIndexes.add(0, index);
                    }
                }

                for(int i=0; i< newListener.activity.scientistNames.length; i++)
                {
                    if((" " + newListener.activity.scientistNames[i].toLowerCase()).contains(" " + str.toLowerCase()))
                    {
                        newListener.activity.scientistResults.add(newListener.activity.scientistNames[i]);
                        newListener.activity.scientistIndexes.add(i);
                    }
                }

                // Each list view is bound to its result list together with a one-letter kind code,
                // and this happens only after all four lists are complete.
                SearchActivity.attachAdapterById(newListener.activity, R.id.topicsList, newListener.activity.topicNames, 't');
                SearchActivity.attachAdapterById(newListener.activity, R.id.defintionList, newListener.activity.definitionTitles, 'd');
                SearchActivity.attachAdapterById(newListener.activity, R.id.elementList, newListener.activity.elementResults, 'e');
                SearchActivity.attachAdapterById(newListener.activity, R.id.scientistList, newListener.activity.scientistResults, 's');

                SearchActivity.updateSectionVisibility(newListener.activity);

                // Only when all four lists are empty is the no-results panel shown; otherwise the
                // results panel replaces both the recent and empty panels.
                if(newListener.activity.topicNames.isEmpty() && newListener.activity.definitionTitles.isEmpty()
                        && newListener.activity.elementResults.isEmpty() && newListener.activity.scientistResults.isEmpty())
                {
                    newListener.activity.recentLayout.setVisibility(View.GONE);
                    newListener.activity.searchRelativeLayout.setVisibility(View.GONE);
                    newListener.activity.emptyLayout.setVisibility(View.VISIBLE);
                    newListener.activity.emptyText.setText("No results found");
                    newListener.activity.emptyImage.setImageResource(R.drawable.ic_empty_search);
                }
                else
                {
                    newListener.activity.recentLayout.setVisibility(View.GONE);
                    newListener.activity.emptyLayout.setVisibility(View.GONE);
                    newListener.activity.searchRelativeLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // Clearing and rebinding the four lists leaves their views matching the cleared
                // state when the query is emptied.
                SearchActivity.clearResults(newListener.activity);

                SearchActivity.attachAdapterById(newListener.activity, R.id.topicsList, newListener.activity.topicNames, 't');
                SearchActivity.attachAdapterById(newListener.activity, R.id.defintionList, newListener.activity.definitionTitles, 'd');
                SearchActivity.attachAdapterById(newListener.activity, R.id.elementList, newListener.activity.elementResults, 'e');
                SearchActivity.attachAdapterById(newListener.activity, R.id.scientistList, newListener.activity.scientistResults, 's');

                SearchActivity.updateSectionVisibility(newListener.activity);

                newListener.activity.searchRelativeLayout.setVisibility(View.GONE);
                newListener.activity.recentLayout.setVisibility(View.VISIBLE);

                // With no recent items, the welcome panel is shown in place of the recent panel
                // shown just above.
                if(newListener.activity.recentItems.isEmpty())
                {
                    newListener.activity.recentLayout.setVisibility(View.GONE);
                    newListener.activity.searchRelativeLayout.setVisibility(View.GONE);
                    newListener.activity.emptyLayout.setVisibility(View.VISIBLE);
                    newListener.activity.emptyText.setText("Search and explore the chemistry world");
                    newListener.activity.emptyImage.setImageResource(R.drawable.ic_empty_logo);
                }
                else
                {
                    newListener.activity.emptyLayout.setVisibility(View.GONE);

                    // On the first empty query every recent item is inflated. Each row is inserted
                    // at index 0, so the order is reversed: [a, b, c] shows as c, b, a. Setting
                    // startState to "null" stops the rows being added a second time.
                    if(newListener.activity.startState.equals("start"))
                    {
                        for(int i=0; i< newListener.activity.recentItems.size(); i++)
                        {
                            View newRecent = newListener.activity.getLayoutInflater().inflate(R.layout.list_item_search_recent, null);
                            TextView recentText = newRecent.findViewById(R.id.recentText);
                            recentText.setText(newListener.activity.recentItems.get(i));
                            newListener.activity.recentList.addView(newRecent, 0);
                            newListener.activity.startState ="null";

                        }
                    }
                    else if(newListener.activity.startState.equals("null") && newListener.activity.lastQuery.equals("submit"))
                    {
                        // After a submit, only the newest item at recentCount-1 is added on top.
                        // Resetting lastQuery makes sure it is added once, and the non-zero check
                        // avoids reading index -1.
                        if(newListener.activity.recentCount!=0)
                        {
                            View newRecent = newListener.activity.getLayoutInflater().inflate(R.layout.list_item_search_recent, null);
                            TextView recentText = newRecent.findViewById(R.id.recentText);
                            recentText.setText(newListener.activity.recentItems.get(newListener.activity.recentCount-1));
                            newListener.activity.recentList.addView(newRecent, 0);
                            newListener.activity.lastQuery ="null";
                        }
                    }

                }

                // Click handlers are set again on every row, including older ones;
                // setOnClickListener replaces any earlier handler, so none is doubled.
                for(int i=0; i< newListener.activity.recentList.getChildCount(); i++)
                {
                    TextView recentText = newListener.activity.recentList.getChildAt(i).findViewById(R.id.recentText);
                    recentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            newListener.onRecentItemClick(recentText, view);
                        }
                    });
                }
            }
        }

        // Updated on every change, even without a listener, so the check above always compares
        // against the previous text.
        searchView.oldQueryText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Noop
    }
}
