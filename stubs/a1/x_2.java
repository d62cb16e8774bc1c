// Stand-in for a media engine's message to a renderer: its type, payload, and whether it was sent.
package a1;

public class x_2 {
    public y_2 target;
    public int type;
    public Object e;
    public boolean h;

    public void e(int type) {
        this.type = type;
    }

    public void c() {
        h = true;
    }
}
