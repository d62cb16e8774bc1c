// Stand-in for an encoder library's encoder type.
package t8;

public interface a_2 {
}
