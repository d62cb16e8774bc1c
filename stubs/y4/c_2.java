// Stand-in for a data transport's store task: d() gives its result.
package y4;

public class c_2 {
    public Object result;

    public Object d() {
        return result;
    }
}
