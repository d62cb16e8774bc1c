// Stand-in for a remote config's config cache: its storage and cached task.
package x9;

public class d_2 {
    public g_2 b;
    public com.google.android.gms.tasks.Task c;
}
