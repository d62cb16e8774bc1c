// Stand-in for a media engine's renderer: u() is its track type (1 for audio).
package a1;

public class y_2 {
    public int trackType;

    public int u() {
        return trackType;
    }
}
