/*
 * Stand-in for the FastScroll library's FastScroller, here only its SectionIndexer: an adapter that
 * names the section of each row, shown by FastScrollRecyclerView while scrolling.
 */
package com.l4digital.fastscroll;

public class FastScroller {

    public interface SectionIndexer {
        String getSectionText(int position);
    }
}
