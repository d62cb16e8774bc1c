// Stand-in for a data transport's parsed response: the next request wait in ms.
package q4;

public class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }
}
