// Stand-in for a media library's player: a player engine is not rebuilt, only the types j0_2 and k0_2 use.
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public class MediaPlayer extends SessionPlayer {
    public interface j0_2 {
        void i(SessionPlayer.a_2 callback);
    }

    public static class e0_2 {
        public MediaPlayer this$0;
    }
}
