// Stand-in for a media engine's audio focus manager: its attributes and its answer to a play request.
package c1;

public class e_2 {
    public c_2 d_4;
    public int f;
    public int answer;

    public int b() {
        return answer;
    }
}
