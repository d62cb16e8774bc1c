// Stand-in for a data transport's event: its transport name and metadata.
package r4;

import java.util.HashMap;
import java.util.Map;

/**
 * j copies the name and metadata into a builder; b returns that copy.
 */
public class n_2 {
    public String name;
    public Map<String, String> metadata = new HashMap<>();

    public a_2 j() {
        return new a_2(this);
    }

    public static class a_2 {
        public final n_2 event = new n_2();

        public a_2(n_2 source) {
            event.name = source.name;
            event.metadata.putAll(source.metadata);
        }

        public void a(String name, String value) {
            event.metadata.put(name, value);
        }

        public n_2 b() {
            return event;
        }
    }
}
