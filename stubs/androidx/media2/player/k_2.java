// Stand-in for a media library's player wrapper tasks.
package androidx.media2.player;

public class k_2 {
    public h0_2 a;

    public abstract class k_3 {
        public k_3(int type, boolean needsToWait) {
        }

        public abstract void a();
    }
}
