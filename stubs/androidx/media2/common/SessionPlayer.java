// Stand-in for a media library's session player: its callback keeps what it hears.
package androidx.media2.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SessionPlayer {
    public static class a_2 {
        /**
         * Records calls; the library's callback methods do nothing by default.
         */
        public final List<Object> calls = new ArrayList<>();

        public void onPlaylistChanged(SessionPlayer player, List list, Object metadata) {
            calls.add(Arrays.asList(player, list, metadata));
        }

        public void onTracksChanged(SessionPlayer player, List tracks) {
            calls.add(Arrays.asList(player, tracks));
        }
    }
}
