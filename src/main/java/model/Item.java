/*
 * One wallpaper as parsed from item lists; index and offset can be set after parsing.
 */
package model;

public class Item {

    public long id;
    public String title;
    public boolean cached;
    public int index;
    public int offset;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
