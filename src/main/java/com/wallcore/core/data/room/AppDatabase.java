/*
 * Room database with a single ItemEntry table, opened lazily and kept as one process-wide
 * instance.
 */
package com.wallcore.core.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.ItemEntryDao;
import model.ItemEntry;

@Database(entities = ItemEntry.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract ItemEntryDao itemEntryDao();

    /**
     * Synchronized so two threads cannot each build an instance; the application context is used
     * so the singleton keeps no activity alive.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").build();
        }
        return instance;
    }
}
