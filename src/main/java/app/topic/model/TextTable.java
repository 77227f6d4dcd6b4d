/*
 * Three parallel string arrays of 536 slots each, all null until filled.
 */
package app.topic.model;

public class TextTable {
    public  String[] names = new String[536];
    public String[] descriptions = new String[536];
    public String[] colors = new String[536];
}
