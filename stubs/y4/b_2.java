// Stand-in for a data transport's persisted event value.
package y4;

/**
 * Getters b, c and a return the id, context and event.
 */
public class b_2 extends j_2 {
    public final long id;
    public final r4.r_2 context;
    public final r4.n_2 event;

    public b_2(long id, r4.r_2 context, r4.n_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    public long b() {
        return id;
    }

    public r4.r_2 c() {
        return context;
    }

    public r4.n_2 a() {
        return event;
    }
}
