// Stand-in for an encoder library's JSON encoder: writes the object as JSON and flushes.
package v8;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class d_2 implements t8.a_2 {
    public void a(Object value, Writer writer) throws IOException {
        new Gson().toJson(value, writer);
        writer.flush();
    }
}
