// Stand-in for an ads library's reward item.
package r5;

public class a_2 {
}
