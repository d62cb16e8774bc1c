// Stand-in for a remote config's config container: its experiments.
package x9;

import org.json.JSONArray;

public class e_2 {
    public JSONArray d;
}
