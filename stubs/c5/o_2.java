// Stand-in for an ads library's reward listener.
package c5;

public interface o_2 {
    void e(r5.a_2 reward);
}
