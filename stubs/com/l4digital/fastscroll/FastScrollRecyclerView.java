/*
 * Stand-in for the FastScroll library's FastScrollRecyclerView (com.l4digital.fastscroll), which
 * no registry here serves: a RecyclerView that, while scrolling, shows the section title of its
 * first visible row as given by a FastScroller.SectionIndexer adapter.
 */
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Unlike the FastScroll library, which draws a draggable scroll handle with a section bubble, this
 * draws no handle. It only paints the first visible row's section title near the top right while
 * scrolling, and only with a LinearLayoutManager.
 */
public class FastScrollRecyclerView extends RecyclerView {

    public String sectionTitle;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                int first = getLayoutManager() instanceof LinearLayoutManager
                        ? ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() : NO_POSITION;
                if (first != NO_POSITION && getAdapter() instanceof FastScroller.SectionIndexer) {
                    sectionTitle = ((FastScroller.SectionIndexer) getAdapter()).getSectionText(first);
                    invalidate();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    sectionTitle = null;
                    invalidate();
                }
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (sectionTitle != null) {
            canvas.drawText(sectionTitle, getWidth() - paint.getTextSize() * 2, paint.getTextSize() * 2, paint);
        }
    }
}
