// Stand-in for a media library's player task: the player it belongs to.
package androidx.media2.player;

public class MediaPlayer$z {
    public MediaPlayer this$0;
}
