/*
 * Supplies suggestion rows for a list by case-insensitive prefix matching against a fixed array of
 * items. The visible list starts empty, so getCount is 0 until a filter pass publishes results.
 * getFilter builds the matches on a worker thread, and publishResults swaps them in and notifies
 * the list. getView binds each row through a reused view holder that also applies the optional
 * icon.
 */
package app.search.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    public LayoutInflater          inflater;
    public ArrayList<String>       suggestions;
    public String[]                items;
    public Drawable                icon;
    public boolean                 singleLine;

    public SuggestionAdapter(Context context, String[] items, Drawable icon, boolean singleLine)
    {
        this.inflater = LayoutInflater.from(context);
        suggestions = new ArrayList<String>();
        this.items = items;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // For an empty or null constraint, values stays null, so publishResults keeps the
                // previous suggestions. Example: items [Argon, Arsenic, Barium] with "ar" yield
                // [Argon, Arsenic]. A query with no matches publishes an empty list, which does
                // clear the rows.
                if (!TextUtils.isEmpty(constraint))
                {
                    ArrayList<String> filtered = new ArrayList<String>();
                    for (String item : items)
                    {
                        if (item.toLowerCase().startsWith(constraint.toString().toLowerCase()))
                        {
                            filtered.add(item);
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                }
                return results;
            }
            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null)
                {
                    suggestions = (ArrayList<String>) results.values;
                    notifyDataSetChanged();
                }
            }
        };

    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the filtered list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder holder;
        if (convertView == null)
        {
            // A fresh row is inflated only when there is no recycled view; the holder stored as
            // its tag saves repeated findViewById calls when the row is reused.
            convertView = inflater.inflate(LayoutIds.suggest_item, parent, false);
            holder = new SuggestionViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SuggestionViewHolder)convertView.getTag();
        }
        String suggestion = suggestions.get(position);
        holder.label.setText(suggestion);
        if (singleLine)
        {
            // These are applied on every bind, but nothing undoes them when singleLine is false.
            holder.label.setSingleLine();
            holder.label.setEllipsize(TextUtils.TruncateAt.END);
        }
        return convertView;
    }

    /**
     * This is an inner class so it can read the adapter's icon. When icon is null, iconView stays
     * null.
     */
    public class SuggestionViewHolder {

        public TextView    label;
        public ImageView   iconView;

        public SuggestionViewHolder(View view)
        {
            label = view.findViewById(ViewIds.suggestion_text);
            if (icon != null)
            {
                iconView = view.findViewById(ViewIds.suggestion_icon);
                iconView.setImageDrawable(icon);
            }
        }
    }
}
