/*
 * Assigns ElementsActivity's list and search view from the layout passed to the constructor; each
 * lookup fails when its id or type does not match. unbind only clears the activity reference and
 * throws on a second call.
 */
package com.synorio.chemistrz.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.synorio.chemistrz.R;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class ElementsActivity_ViewBinding implements Unbinder {
    public ElementsActivity target;

    public ElementsActivity_ViewBinding(ElementsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ElementsRecyclerView, "field 'mRecyclerView'", FastScrollRecyclerView.class);

        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
