// Stand-in for a data transport library's store task: d() counts the stored events.
package y4;

import android.database.DatabaseUtils;

public class c_2 {
    public s_2 store;

    public Object d() {
        return DatabaseUtils.queryNumEntries(store.helper.getReadableDatabase(), "events");
    }
}
