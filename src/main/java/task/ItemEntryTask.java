/*
 * Background task that inserts the given item entries through the DAO off the main thread, where
 * Room by default refuses database access.
 */
package task;

import android.os.AsyncTask;

import dao.ItemEntryDao;
import model.ItemEntry;

public class ItemEntryTask extends AsyncTask<ItemEntry, Void, Void> {

    public final ItemEntryDao dao;

    public ItemEntryTask(ItemEntryDao dao) {
        this.dao = dao;
    }

    @Override
    protected Void doInBackground(ItemEntry... entries) {
        dao.insert(entries);
        return null;
    }
}
