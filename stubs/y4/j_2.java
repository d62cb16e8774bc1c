// Stand-in for a data transport's persisted event: id, context and event.
package y4;

public abstract class j_2 {
    public abstract long b();

    public abstract r4.r_2 c();

    public abstract r4.n_2 a();
}
