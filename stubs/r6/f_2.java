// Stand-in for a task library's success continuation.
package r6;

public interface f_2 {
    g_2 j(Object result);
}
