/*
 * Room data access object for inserting item entries; Room generates the implementation.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;

import model.ItemEntry;

@Dao
public interface ItemEntryDao {

    @Insert
    void insert(ItemEntry... entries);
}
