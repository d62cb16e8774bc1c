// Stand-in for an analytics component that takes a string.
package d8;

public interface a_2 {
    void a(String value);
}
