// Stand-in for a task library's success listener.
package r6;

public interface e_2 {
    void f(Object result);
}
