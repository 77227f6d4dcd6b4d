package fastscroll.views;

/**
 * An adapter that names the section of each row, shown while fast scrolling.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
