// Stand-in for a remote config's config: its A/B testing and activated-config cache.
package w9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * b turns each JSON experiment into a map of strings, keeping the array's order.
 */
public class b_2 {
    public com.google.firebase.abt.b_2 a;
    public x9.d_2 c;

    public static List<Map<String, String>> b(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (String key : (Iterable<String>) experiment::keys) {
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
