// Stand-in for a data transport's transport context: a backend name.
package r4;

public class r_2 {
    public final String a;

    public r_2(String backendName) {
        a = backendName;
    }
}
