// Stand-in for a component library's deferred provider: the handler of a provider once available.
package a9;

public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
