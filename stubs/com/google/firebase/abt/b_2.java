// Stand-in for the A/B testing: keeps the experiments it is given; each needs an experimentId.
package com.google.firebase.abt;

import java.util.List;
import java.util.Map;

public class b_2 {
    public List<Map<String, String>> experiments;

    public void c(List<Map<String, String>> experiments) throws AbtException {
        for (Map<String, String> experiment : experiments) {
            // Only experimentId is checked here; the library requires more keys.
            if (!experiment.containsKey("experimentId")) {
                throw new AbtException();
            }
        }
        this.experiments = experiments;
    }
}
