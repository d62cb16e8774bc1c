// Stand-in for a data transport's synchronization guard: the critical section type.
package z4;

public class a_2 {
    public interface a_3 {
        Object d();
    }
}
