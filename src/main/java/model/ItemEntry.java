/*
 * Room entity storing one item id per row under a generated key.
 */
package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ItemEntry {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public long itemId;
}
