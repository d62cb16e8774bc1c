/*
 * One response page of items, read by PagedViewModel, where a null next marks the last page and a
 * zero total means the list is empty.
 */
package model;

import java.util.List;

public class ItemList {

    private List<Item> items;
    private String next;
    private int total;

    public List<Item> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public int getTotal() {
        return total;
    }
}
