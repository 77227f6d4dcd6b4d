/*
 * Feeds a RecyclerView list of scientists. Each row shows a name, a country, a period and a
 * circle-cropped portrait, all taken from parallel arrays at the row's position. The adapter loads
 * the names, each holder loads the country and period arrays, and binding reads all of them plus
 * scientistImages by position, so every array must have an entry for each name. Tapping a row
 * opens ScientistViewActivity, and the fast scroller labels each section with the first letter of
 * the name.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.R;
import com.synorio.chemistrz.activities.ScientistViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.l4digital.fastscroll.FastScroller;

public class ScientistAdapter extends RecyclerView.Adapter implements FastScroller.SectionIndexer {

    public Context context;
    public String[] names;
    /**
     * Portrait drawables in row order. Index i must match names[i], because both binding and the
     * click extras look up the image by adapter position.
     */
    public static int[] scientistImages = {R.drawable.sct_0, R.drawable.sct_1, R.drawable.sct_2, R.drawable.sct_3, R.drawable.sct_4, R.drawable.sct_5, R.drawable.sct_6, R.drawable.sct_7, R.drawable.sct_7a, R.drawable.sct_8, R.drawable.sct_9, R.drawable.sct_10, R.drawable.sct_11, R.drawable.sct_12, R.drawable.sct_13, R.drawable.sct_14, R.drawable.sct_15, R.drawable.sct_16, R.drawable.sct_17, R.drawable.sct_18, R.drawable.sct_19, R.drawable.sct_20, R.drawable.sct_21, R.drawable.sct_22, R.drawable.sct_23, R.drawable.sct_24, R.drawable.sct_25, R.drawable.sct_26, R.drawable.sct_27, R.drawable.sct_28, R.drawable.sct_29, R.drawable.sct_30, R.drawable.sct_31, R.drawable.sct_32, R.drawable.sct_33, R.drawable.sct_34, R.drawable.sct_35, R.drawable.sct_36, R.drawable.sct_37, R.drawable.sct_38, R.drawable.sct_39, R.drawable.sct_40, R.drawable.sct_41, R.drawable.sct_42, R.drawable.sct_43, R.drawable.sct_44, R.drawable.sct_45, R.drawable.sct_46, R.drawable.sct_47, R.drawable.sct_48};

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardView;
        /**
         * Loaded once when each holder is built, then indexed by row position in onBindViewHolder
         * along with periods.
         */
        public String[] countries = ScientistAdapter.this.context.getResources().getStringArray(R.array.Scitentist_Country);
        public TextView country;
        public TextView born;
        public ImageView image;
        public String[] periods = ScientistAdapter.this.context.getResources().getStringArray(R.array.Scitentist_Period);
        public TextView heading;

        public ViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_topic_list);
            this.heading = view.findViewById(R.id.sctHeading);
            this.country = view.findViewById(R.id.country);
            this.born = view.findViewById(R.id.born);
            this.image = view.findViewById(R.id.sctImage);
            view.setOnClickListener(this);
        }

        /**
         * Converts dp to pixels by scaling with the display density and truncating, so 7dp at
         * density 1.5 gives 10.5, which casts to 10.
         */
        public final int dpToPx(float f) {
            return (int) (f * ScientistAdapter.this.context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ScientistAdapter.this.context, ScientistViewActivity.class);
            // Both the row index and the matching drawable id travel as extras to the opened
            // activity.
            intent.putExtra("position", getAdapterPosition());
            intent.putExtra("image", scientistImages[getAdapterPosition()]);
            ScientistAdapter.this.context.startActivity(intent);
        }
    }

    public ScientistAdapter(Context context) {
        this.context = context;
        this.names = context.getResources().getStringArray(R.array.Scitentist_names);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // New params are made on each bind, with 7dp on the left, right and bottom. Only the first
        // row gets a top margin, so neighbouring cards are spaced once by the upper card's bottom
        // margin instead of twice.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(viewHolder.dpToPx(7.0f), position == 0 ? viewHolder.dpToPx(7.0f) : 0, viewHolder.dpToPx(7.0f), viewHolder.dpToPx(7.0f));
        viewHolder.cardView.setLayoutParams(layoutParams);
        viewHolder.heading.setText(this.names[position]);
        viewHolder.country.setText(viewHolder.countries[position]);
        viewHolder.born.setText(viewHolder.periods[position]);
        // Glide loads the drawable asynchronously and crops it to a circle. Calling into() on a
        // recycled holder replaces that view's earlier request, so a stale portrait does not land
        // on a reused row.
        Glide.with(this.context).load(scientistImages[position]).apply(new RequestOptions().circleCrop()).into(viewHolder.image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_scientist, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows the names array, read again from resources on each call. The
        // country, period and image arrays must be at least this long.
        return this.context.getResources().getStringArray(R.array.Scitentist_names).length;
    }

    // First letter of the scientist's name, used as the section title
    @Override
    public String getSectionText(int i) {
        return this.names[i].substring(0, 1);
    }
}
