/*
 * Lists chemistry chapters from a ChapterList, showing each chapter's heading, its topic headers
 * joined into one line, and an icon from icons at the same index. A tap stores the row in the
 * static selectedIndex and then starts TopicsViewActivity. A long press fills a TopicDialog with a
 * color from colors, the joined headers and the row index, and then shows it. The static
 * initializer fills colors once when the class loads, before any adapter exists.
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

import androidx.recyclerview.widget.RecyclerView;

import app.topic.model.ChapterInfo;
import app.topic.model.ChapterList;

import com.synorio.chemistrz.R;
import com.synorio.chemistrz.activities.TopicsViewActivity;

public class TopicAdapter2 extends RecyclerView.Adapter {

    /**
     * Filled by the static block below. Each of the 25 slots holds a hex string that TopicDialog
     * passes to Color.parseColor.
     */
    public static String[] colors = new String[25];

    // Position of the last clicked topic
    public static int selectedIndex = 0;

    public ChapterList chapters;
    public static int icons[] = {R.drawable.ic_top_1, R.drawable.ic_top_2, R.drawable.ic_top_3, R.drawable.ic_top_4, R.drawable.ic_top_5, R.drawable.ic_top_6, R.drawable.ic_top_7,
        R.drawable.ic_top_8, R.drawable.ic_top_9, R.drawable.ic_top_10, R.drawable.ic_top_11, R.drawable.ic_top_12, R.drawable.ic_top_13, R.drawable.ic_top_14, R.drawable.ic_top_15,
        R.drawable.ic_top_16, R.drawable.ic_top_17, R.drawable.ic_top_18, R.drawable.ic_top_19};

    // Joins the chapter's topic headers with ", "
    public static String buildContentText(TopicAdapter2 adapter2, ChapterInfo chapterInfo){
        // detailsRes is a string-array resource id. Headers {"Atoms", "Ions", "Bonds"} give
        // "Atoms, Ions, Bonds". A single header comes back unchanged, and an empty array gives an
        // empty string.
        String[] title = adapter2.context.getResources().getStringArray(chapterInfo.detailsRes);
        StringBuilder allText = new StringBuilder();
        for(int i=0; i<title.length;i++){
            if(i != title.length-1) {
                String message  = title[i] + ", ";
                allText.append(message);
            }
            else
                allText.append(title[i]);
        }

        return allText.toString();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView heading;
        public TextView description;
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imageView3);
            heading = view.findViewById(R.id.heading);
            description = view.findViewById(R.id.descrpition);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The index is written before the activity starts, so anything that reads it at launch
            // sees this row.
            TopicAdapter2.selectedIndex = getAdapterPosition();

            Intent topicView = new Intent(context, TopicsViewActivity.class);
            context.startActivity(topicView);
        }

        @Override
        public boolean onLongClick(View view) {
            TopicDialog dialog = new TopicDialog();
            String color = "";
            if(getAdapterPosition()==23){
                color = "#428AFF";
            } else if(getAdapterPosition()==24){
                color = "#FFB200";
            }else{
                color = colors[getAdapterPosition()];
            }

            // All three fields are set before show(), because the dialog builds its view from
            // them.
            dialog.colorHex = color;
            dialog.description = buildContentText(TopicAdapter2.this, chapters.chapters[getAdapterPosition()]);
            dialog.position = getAdapterPosition();

            // The cast needs the adapter's context to be an Activity. The framework fragment
            // manager matches TopicDialog's android.app.DialogFragment base class.
            dialog.show(((Activity) context).getFragmentManager(),"");

            return true;
        }
    }

    public Context context;

    public TopicAdapter2(Context context) {
        this.context = context;
        this.chapters = new ChapterList();
    }

    @Override 
    public int getItemCount() {
        return chapters.chapters.length;
    }

    @Override 
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ChapterInfo chapter = chapters.chapters[position];
        holder.heading.setText(context.getResources().getString(chapter.headingRes));
        holder.description.setText(buildContentText(TopicAdapter2.this, chapter));
        // icons and chapters.chapters share the same indexing, and each holds 19 entries, so row i
        // pairs chapter i with icon i.
        holder.icon.setImageResource(this.icons[position]);
    }

    // Fill the colors by repeating the six-color palette
    static {
        // Cycles through the six colors: the counter wraps to 0 after index 5. So colors[6] is
        // "#00CA52" again, colors[7] is "#428AFF", and colors[24] ends on palette_part[0].
        String[] palette_part = { "#00CA52", "#428AFF", "#7E57C2", "#F93240", "#E24A9B", "#FFB200" };
        int colorCounter = 0;
        for (int i=0; i<colors.length; i++){
            if(colorCounter == palette_part.length)
                colorCounter = 0;
            colors[i] = palette_part[colorCounter];
            colorCounter++;
        }
    }
}
