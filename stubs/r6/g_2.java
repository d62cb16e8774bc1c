// Stand-in for a task library's task: l() whether it succeeded, h() its result.
package r6;

public class g_2 {
    public boolean successful;
    public Object result;

    public boolean l() {
        return successful;
    }

    public Object h() {
        return result;
    }
}
