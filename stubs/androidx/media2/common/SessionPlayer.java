// Stand-in for a media library's session player: a player engine is not rebuilt, only the callback type.
package androidx.media2.common;

import java.util.List;

public class SessionPlayer {
    public static class a_2 {
        public void onPlaylistChanged(SessionPlayer player, List list, Object metadata) {
        }

        public void onTracksChanged(SessionPlayer player, List tracks) {
        }
    }
}
