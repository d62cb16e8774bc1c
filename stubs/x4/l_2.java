// Stand-in for a data transport's work initializer: its event store and its scheduler.
package x4;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public y4.s_2 b;
    public final a_2 c = new a_2();

    public static class a_2 {
        public final List<String> scheduled = new ArrayList<>();

        public void b(r4.r_2 context, int attempt) {
            scheduled.add(context.a + " " + attempt);
        }
    }
}
