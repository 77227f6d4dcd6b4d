/*
 * Each construction builds a new 19-slot table of ChapterInfo records. Each record holds resource
 * ids, not text, for a chapter's heading string, header string-array and content string-array.
 * TopicAdapter2 and TopicDialog each build their own ChapterList and index it by row position, so
 * they see the same order. Reordering entries changes which icon from TopicAdapter2.icons goes
 * with each chapter.
 */
package app.topic.model;

import com.synorio.chemistrz.R;

public class ChapterList {
    /**
     * This length sets the topic list's row count through TopicAdapter2.getItemCount. Every slot
     * is filled below, so binding never meets a null entry.
     */
    public ChapterInfo chapters[] = new ChapterInfo[19];

    public ChapterList() {
        // No entry for chapter 2
        chapters[0] = new ChapterInfo(
                R.string.chapterHeading_0,
                R.array.header_0,
                R.array.content_0
        );

        chapters[1] = new ChapterInfo(
                R.string.chapterHeading_1,
                R.array.header_1,
                R.array.content_1
        );
        // From index 2 on, the resource suffix is one higher than the array index, so chapters[2]
        // uses the _3 resources and chapters[18] uses the _19 ones.
        chapters[2] = new ChapterInfo(
                R.string.chapterHeading_3,
                R.array.header_3,
                R.array.content_3
        );
        chapters[3] = new ChapterInfo(
                R.string.chapterHeading_4,
                R.array.header_4,
                R.array.content_4
        );
        chapters[4] = new ChapterInfo(
                R.string.chapterHeading_5,
                R.array.header_5,
                R.array.content_5
        );
        chapters[5] = new ChapterInfo(
                R.string.chapterHeading_6,
                R.array.header_6,
                R.array.content_6
        );
        chapters[6] = new ChapterInfo(
                R.string.chapterHeading_7,
                R.array.header_7,
                R.array.content_7
        );
        chapters[7] = new ChapterInfo(
                R.string.chapterHeading_8,
                R.array.header_8,
                R.array.content_8
        );
        chapters[8] = new ChapterInfo(
                R.string.chapterHeading_9,
                R.array.header_9,
                R.array.content_9
        );
        chapters[9] = new ChapterInfo(
                R.string.chapterHeading_10,
                R.array.header_10,
                R.array.content_10
        );
        chapters[10] = new ChapterInfo(
                R.string.chapterHeading_11,
                R.array.header_11,
                R.array.content_11
        );
        chapters[11] = new ChapterInfo(
                R.string.chapterHeading_12,
                R.array.header_12,
                R.array.content_12
        );
        chapters[12] = new ChapterInfo(
                R.string.chapterHeading_13,
                R.array.header_13,
                R.array.content_13
        );
        chapters[13] = new ChapterInfo(
                R.string.chapterHeading_14,
                R.array.header_14,
                R.array.content_14
        );
        chapters[14] = new ChapterInfo(
                R.string.chapterHeading_15,
                R.array.header_15,
                R.array.content_15
        );
        chapters[15] = new ChapterInfo(
                R.string.chapterHeading_16,
                R.array.header_16,
                R.array.content_16
        );
        chapters[16] = new ChapterInfo(
                R.string.chapterHeading_17,
                R.array.header_17,
                R.array.content_17
        );
        chapters[17] = new ChapterInfo(
                R.string.chapterHeading_18,
                R.array.header_18,
                R.array.content_18
        );
        // Last slot. Another chapter would need a larger array above and an icon at the same index
        // in TopicAdapter2.icons, since binding reads both by position.
        chapters[18] = new ChapterInfo(
                R.string.chapterHeading_19,
                R.array.header_19,
                R.array.content_19
        );
    }
}
