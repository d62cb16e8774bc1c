// Stand-in for a media library's notice of an audio session value to its listener.
package androidx.media2.player;

public class g0_2 implements Runnable {
    public final Object listener;
    public final int value;

    public g0_2(Object listener, int value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
