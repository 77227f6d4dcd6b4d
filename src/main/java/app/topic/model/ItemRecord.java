package app.topic.model;

public class ItemRecord {
    public String title;
    public String subtitle;
    public int year;

    public String summary;

    /**
     * A plain record. The public fields are set once here.
     */
    public ItemRecord(String title, String subtitle, int year, double value, String summary, boolean flag) {
        this.title = title;
        this.subtitle = subtitle;
        this.year = year;
        this.summary = summary;
    }
}
