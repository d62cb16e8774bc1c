// Stand-in for a media engine's player: it keeps what it is given.
package a1;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps player state in public fields; s records both arguments, and j and k return them.
 */
public class b0_2 {
    public c1.c_2 s;
    public final List<y_2> b = new ArrayList<>();
    public final a_2 c = new a_2();
    public final List<c1.g_2> g = new ArrayList<>();
    public c1.e_2 m = new c1.e_2();
    public boolean playWhenReady;
    public int state;
    public int command;

    public void t() {
    }

    public boolean j() {
        return playWhenReady;
    }

    public int k() {
        return state;
    }

    public void s(boolean playWhenReady, int command) {
        this.playWhenReady = playWhenReady;
        this.command = command;
    }

    public static class a_2 {
        public final List<x_2> messages = new ArrayList<>();

        public x_2 g(y_2 target) {
            x_2 message = new x_2();
            message.target = target;
            messages.add(message);
            return message;
        }
    }
}
