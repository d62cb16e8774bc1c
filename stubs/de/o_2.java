// Stand-in for a library class whose callback type Callbacks implements; no member is called.
package de;

public class o_2 {
    public interface b_2 {
    }
}
