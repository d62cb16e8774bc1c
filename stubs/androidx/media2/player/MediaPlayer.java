// Stand-in for a media library's player: its engine is not rebuilt.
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
