package app.topic.model;

public class ChapterInfo {

    public int headingRes;   // heading of chapter
    public int detailsRes;   // string-array of the chapter's topic headers
    public int contentRes;  // string-array of the chapter's content

    /**
     * The topicsRes argument is stored in detailsRes.
     */
    public ChapterInfo(int headingRes, int topicsRes, int contentRes) {
        this.headingRes = headingRes;
        this.detailsRes = topicsRes;
        this.contentRes = contentRes;
    }
}
