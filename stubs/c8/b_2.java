// Stand-in for an analytics connector: the listener it forwards events to.
package c8;

public class b_2 {
    public e8.a_2 b;
}
