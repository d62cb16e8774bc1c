// Stand-in for a data transport's SQLite event store: only what Callbacks, PairCallbacks and x4 use.
package y4;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class s_2 {
    public final y_2 helper;
    public final a_2 t;

    public s_2(y_2 helper, a_2 settings) {
        this.helper = helper;
        t = settings;
    }

    public Long I(SQLiteDatabase db, r4.r_2 context) {
        return (Long) M(db.query("transport_contexts", new String[] {"_id"}, "backend_name = ?", new String[] {context.a},
                null, null, null), cursor -> ((Cursor) cursor).moveToFirst() ? ((Cursor) cursor).getLong(0) : null);
    }

    public static Object M(Cursor cursor, b_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }

    public void k(long eventId, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("event_id", eventId);
        values.put("reason", reason.name());
        values.put("log_source", logSource);
        helper.getWritableDatabase().insert("log_event_dropped", null, values);
    }

    public Boolean S(r4.r_2 context) {
        Long id = I(helper.getReadableDatabase(), context);
        return id != null && DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "events", "context_id = ?", new String[] {id.toString()}) > 0;
    }

    public List<r4.r_2> F() {
        List<r4.r_2> contexts = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("transport_contexts", new String[] {"backend_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                contexts.add(new r4.r_2(cursor.getString(0)));
            }
        }
        return contexts;
    }

    public static class a_2 {
        public int limit;

        public int c() {
            return limit;
        }
    }

    public interface b_2 {
        Object a(Object input);
    }

    public interface d_2 {
        Object e();
    }

    public static class c_2 {
        public final String a;
        public final String b;

        public c_2(String name, String value, Object unused) {
            a = name;
            b = value;
        }
    }
}
