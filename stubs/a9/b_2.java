// Stand-in for a component library's provider.
package a9;

public class b_2 {
    public Object value;

    public Object get() {
        return value;
    }
}
