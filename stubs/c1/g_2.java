// Stand-in for a media engine's audio listener.
package c1;

public interface g_2 {
    void A(c_2 attributes);
}
