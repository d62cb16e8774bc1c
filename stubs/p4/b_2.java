// Stand-in for a data transport's HTTP backend: the encoder and read timeout that Callbacks sends with.
package p4;

import java.net.URL;

public class b_2 {
    public com.google.firebase.encoders.DataEncoder a;
    public int g;

    public static class a_2 {
        public URL a;
        public q4.o_2 b;
        public String c;
    }

    public static class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int status, URL redirect, long nextRequestWait) {
            a = status;
            b = redirect;
            c = nextRequestWait;
        }
    }
}
