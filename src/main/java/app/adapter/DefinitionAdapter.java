/*
 * Feeds a RecyclerView with definition rows built from two parallel arrays, names and
 * descriptions, plus a colour array that buildColors fills once per adapter from a repeating
 * palette. onCreateViewHolder inflates a row and wraps it in a DefinitionHolder, onBindViewHolder
 * fills it by position, and getSectionText gives the fast scroller each row's first letter. A
 * click builds an intent for DefinitionViewActivity with the entry, a neighbouring entry and their
 * colours. Before that it points the static store at this adapter's arrays, so every adapter
 * instance shares that store and the latest click sets it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.R;
import com.synorio.chemistrz.activities.DefinitionViewActivity;

import app.topic.model.TextTable;
import com.l4digital.fastscroll.FastScroller;

public class DefinitionAdapter extends RecyclerView.Adapter implements FastScroller.SectionIndexer {
    public Context context;
    /**
     * Parallel arrays: index i of names belongs with index i of descriptions, and names alone sets
     * the item count.
     */
    public String[] names;
    public String[] descriptions;
    public static TextTable store = new TextTable();
    /**
     * Built per instance; it must be at least as long as names, because onBindViewHolder and
     * onClick index it by the same position.
     */
    public String[] colors = buildColors();

    public DefinitionAdapter(Context context, String[] names, String[] descriptions) {
        this.context = context;
        this.names = names;
        this.descriptions = descriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_defintion, viewGroup, false);
        RecyclerView.ViewHolder holder = new DefinitionHolder( v);
        return holder;
    }

    public class DefinitionHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        public ImageView icon;
        public TextView titleView, infoView;


        public DefinitionHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.imageViewDef);
            titleView = v.findViewById(R.id.textViewDef);
            infoView = v.findViewById(R.id.textInfoDef);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Current position in the adapter, used below to index all three arrays.
            int pos = getAdapterPosition();
            String color = colors[pos];
            // Two-letter badge: "X-rays" is fixed to "XR", and any other name gives its first two
            // characters uppercased, e.g. "Alkane" becomes "AL", so names need at least two
            // characters.
            String infoText = names[pos].equals("X-rays") ? "XR" : names[pos].substring(0,2).toUpperCase();

            Intent intent = new Intent(context, DefinitionViewActivity.class);
            // These are reference assignments, so store shares this adapter's arrays rather than
            // holding copies.
            store.names = names;
            store.descriptions = descriptions;
            store.colors = colors;

            intent.putExtra("defintion", names[pos]);
            intent.putExtra("defintionDsrptn",descriptions[pos]);
            intent.putExtra("infoText", infoText);
            intent.putExtra("Color", color);
            intent.putExtra("adapterPosition", pos);

            // The related entry is the next one, except at the last position where the previous one is used
            if(pos == names.length - 1) {
                // With five names, position 4 sends entry 3 as related while position 1 sends
                // entry 2; this branch needs at least two names.
                intent.putExtra("Rdefintion", names[pos-1]);
                intent.putExtra("RinfoText", names[pos-1].equals("X-rays") ? "XR" : names[pos-1].substring(0,2).toUpperCase());
                intent.putExtra("RColor", colors[pos-1]);
            }
            else {
                intent.putExtra("Rdefintion", names[pos+1]);
                intent.putExtra("RinfoText", names[pos+1].equals("X-rays") ? "XR" : names[pos+1].substring(0,2).toUpperCase());
                intent.putExtra("RColor", colors[pos+1]);
            }

            context.startActivity(intent);
        }
    }

    @Override
    public String getSectionText(int pos) {
        // The fast-scroll label is the name's first character, so a name must not be empty.
        return names[pos].substring(0,1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int pos) {
        // The cast holds because onCreateViewHolder only creates DefinitionHolder instances.
        DefinitionHolder vh = (DefinitionHolder) viewholder;
        // Same badge rule as in onClick.
        String info = names[pos].equals("X-rays") ? "XR" : names[pos].substring(0,2).toUpperCase();

        String other = ":";
        vh.icon.setColorFilter(Color.parseColor(colors[pos]));
        // The title reads as the name followed by ":", e.g. "Atom:", and both spans end at
        // names[pos].length() + 1 so the colon is bolded and coloured along with the name.
        SpannableString boldSpan = new SpannableString(names[pos] + other);
        boldSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlackColor)), 0, names[pos].length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        boldSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, names[pos].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString textSpan = new SpannableString(descriptions[pos]);
        textSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.subTextBlackColor)), 0, descriptions[pos].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Bold title, a space, then the description in the lighter sub-text colour, all in one
        // TextView.
        CharSequence parent = TextUtils.concat(boldSpan, " ", textSpan);
        vh.titleView.setText(parent);
        vh.infoView.setText(info);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    // Repeats the palette over all 433 entries
    public static String[] buildColors() {
        String[] colorArray = "#607D8B,#F36C60,#F06292,#BA68C8,#9575CD,#7986CB,#91A7FF,#4FC3F7,#4DD0E1,#26A69A,#8BC34A,#FFB74D,#FF8A65,#A1887F".split(",");
        String[] colors = new String[433];

        int componentIndex = 0;

        for(int i = 0; i < colors.length; i++) {
            // Wrapping at 14, the palette size, gives entry i the colour at i % 14, e.g. entry 15
            // takes the second palette colour.
            if(componentIndex == 14) componentIndex = 0;

            colors[i] = colorArray[componentIndex];

            ++componentIndex;
        }

        return colors;
    }
}
