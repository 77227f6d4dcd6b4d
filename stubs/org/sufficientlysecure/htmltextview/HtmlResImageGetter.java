/*
 * Stand-in for the HtmlTextView library's image getter, which no registry here serves: an <img>
 * source names a drawable of the app, drawn at its own size.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlResImageGetter implements Html.ImageGetter {

    public final TextView view;

    public HtmlResImageGetter(TextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = view.getResources().getIdentifier(source, "drawable", view.getContext().getPackageName());
        if (id == 0) return null;
        Drawable drawable = view.getContext().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
