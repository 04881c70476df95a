/*
 * Plain mutable holder for one list row's texts, icon and key.
 */
package model;

public class LevelItem {
    public String title;
    public String subtitle;
    public String status;
    public int iconRes;
    public String key;
}
