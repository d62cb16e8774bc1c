// Stand-in for an analytics event listener.
package e8;

import android.os.Bundle;

public interface a_2 {
    void g(String name, Bundle parameters);
}
