// Stand-in for a media library's player wrapper: its player, handler, listener and audio session.
package androidx.media2.player;

import android.os.Handler;

public class h0_2 {
    public boolean l;
    public a1.b0_2 g;
    public Handler h;
    public Object i;
    public int m;
}
