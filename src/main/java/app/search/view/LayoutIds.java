package app.search.view;

import com.synorio.chemistrz.R;

/**
 * Layout of one suggestion row.
 */
public final class LayoutIds {
    public static final int suggest_item = R.layout.suggest_item;
}
