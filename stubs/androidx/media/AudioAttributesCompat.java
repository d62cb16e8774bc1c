// Stand-in for a media library's audio attributes: content type d(), flags a.a(), usage b().
package androidx.media;

public class AudioAttributesCompat {
    public int contentType;
    public int usage;
    public final a_2 a = new a_2();

    public int d() {
        return contentType;
    }

    public int b() {
        return usage;
    }

    public static class a_2 {
        public int flags;

        public int a() {
            return flags;
        }
    }
}
