/*
 * Plain record of a title, subtitle, number and category, set once by the constructor.
 */
package app.topic.model;

public class ItemRecord {
    public String title;
    public String subtitle;
    public int number;

    public String category;

    public ItemRecord(String title, String subtitle, int number, double value, String category, boolean flag) {
        this.title = title;
        this.subtitle = subtitle;
        this.number = number;
        this.category = category;
    }
}
