// Stand-in for a task library's continuation.
package r6;

public interface a_2 {
    Object h(g_2 task);
}
