package app.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.topic.model.ChapterInfo;
import app.topic.model.ChapterList;

import com.synorio.chemistrz.R;

/**
 * The caller must set colorHex, description and position before show(). onCreateDialog reads all
 * three, and a re-created dialog reads them back from its saved state.
 */
public class TopicDialog extends DialogFragment{

    // Background color and comma-separated topic list shown in the dialog
    public String colorHex,description;
    public int position; // index of the chapter


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("colorHex", colorHex);
        outState.putString("description", description);
        outState.putInt("position", position);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog rebuilt after rotation takes back the fields its caller set.
        if (savedInstanceState != null) {
            colorHex = savedInstanceState.getString("colorHex");
            description = savedInstanceState.getString("description");
            position = savedInstanceState.getInt("position");
        }
        // Inflated with no parent, because the AlertDialog supplies the container through setView.
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.dailod_topics_descrption, null);

        RelativeLayout layout = view.findViewById(R.id.DailogTopicLayout);
        TextView heading = view.findViewById(R.id.DailogTopTextView);
        TextView desc = view.findViewById(R.id.DailogTopDesc);
        ImageView imgView = view.findViewById(R.id.imageView);

        // Heading of the chapter with the same index as the icon
        ChapterInfo data[] = new ChapterList().chapters;
        // position indexes both the 19 chapters and the 19 icons, so it must be between 0 and 18.
        int index = position;
        heading.setText(getResources().getString(data[index].headingRes));
        desc.setText(description);

        // Color.parseColor throws IllegalArgumentException if colorHex is null, empty or not a
        // valid hex color.
        layout.setBackgroundColor(Color.parseColor(colorHex));
        imgView.setImageResource(TopicAdapter2.icons[index]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        return builder.create();
    }
}
