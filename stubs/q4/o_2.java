// Stand-in for a data transport's batched request body.
package q4;

public class o_2 {
    public Object requests;
}
