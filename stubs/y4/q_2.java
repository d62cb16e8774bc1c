// Stand-in for a data transport's event loader: one y4.b_2 per row of PairCallbacks's events query.
package y4;

import android.database.Cursor;

import java.util.List;

public class q_2 implements s_2.b_2 {
    public final List<j_2> events;
    public final r4.r_2 context;

    public q_2(s_2 store, List<j_2> events, r4.r_2 context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public Object a(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            r4.n_2 event = new r4.n_2();
            event.name = cursor.getString(1);
            events.add(new b_2(cursor.getLong(0), context, event));
        }
        return null;
    }
}
