// Stand-in for a data transport's uploader: its event store.
package x4;

public class j_2 {
    public y4.s_2 c;
}
