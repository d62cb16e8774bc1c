// Stand-in for a remote config's config file storage.
package x9;

import android.content.Context;

public class g_2 {
    public Context a;
    public String b;
}
