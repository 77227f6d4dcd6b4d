/*
 * Shows a fixed list of ten chapter cards, reading headings and sub-topic lists from a ChapterList
 * and icons and colours from static arrays on TopicAdapter2. A tap stores the row position in
 * TopicAdapter2.selectedIndex and then opens TopicsViewActivity. A long tap joins the chapter's
 * sub-topics into one comma-separated line and shows it in a TopicDialog along with the chapter's
 * colour and position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.R;
import com.synorio.chemistrz.activities.TopicsViewActivity;

import app.topic.model.ChapterInfo;
import app.topic.model.ChapterList;

public class TopicAdapter extends RecyclerView.Adapter {
    public Context context;
    public ChapterList topics;

    public TopicAdapter(Context c) {
        this.context = c;
        // Created per adapter; its chapters array is indexed by adapter position in both binding
        // and long clicks.
        this.topics = new ChapterList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_main_topic, viewGroup, false);
        RecyclerView.ViewHolder holder = new TopicHolder(v);
        return holder;
    }

    public class TopicHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CardView cardView;
        public ImageView icon;
        public TextView titleView;

        public TopicHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.MTopicImage);
            titleView = v.findViewById(R.id.MTopicText);
            cardView = v.findViewById(R.id.card_list_main);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The intent carries no extras, so the chosen row is passed only through this static
            // field, which is set before the activity starts.
            TopicAdapter2.selectedIndex = getAdapterPosition();
            Intent intent = new Intent(context, TopicsViewActivity.class);
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View v) {
            TopicDialog dialog = new TopicDialog();
            String description;
            // Position 25 takes a fixed colour; every other position reads TopicAdapter2.colors at
            // the same index.
            String colorHex = getAdapterPosition() == 25 ? "#FFB200" : TopicAdapter2.colors[getAdapterPosition()];

            ChapterInfo chapter = topics.chapters[getAdapterPosition()];
            // detailsRes is a string-array resource id holding the chapter's sub-topics.
            String[] descr = context.getResources().getStringArray(chapter.detailsRes);

            // Join the chapter's sub-topics with commas
            StringBuilder dsc = new StringBuilder();
            // e.g. {"Atoms", "Ions", "Bonds"} gives "Atoms, Ions, Bonds", and an empty array gives
            // "".
            for (int i = 0; i < descr.length; i++) {
                String end = ", ";
                if(i == descr.length - 1) dsc.append(descr[i]);
                else {
                    dsc.append(descr[i]);
                    dsc.append(end);
                }
            }

            description = dsc.toString();
            int position = getAdapterPosition();

            dialog.colorHex = colorHex;
            dialog.description = description;
            dialog.position = position;
            // The cast requires the adapter's context to be an Activity; the dialog is shown with
            // an empty tag.
            dialog.show(((Activity)context).getFragmentManager(), "");

            // Returning true consumes the long press, so the short-click handler does not also
            // run.
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int pos) {
        TopicHolder vh = (TopicHolder) viewholder;
        ChapterInfo chapter = topics.chapters[pos];

        // headingRes is a string resource id for the chapter title.
        vh.titleView.setText(context.getResources().getString(chapter.headingRes));
        vh.icon.setImageResource(TopicAdapter2.icons[pos]);
    }

    @Override
    public int getItemCount() {
        // Fixed at 10, so chapters and TopicAdapter2.icons need at least 10 entries each.
        return 10;
    }
}
