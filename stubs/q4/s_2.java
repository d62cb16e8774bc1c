// Stand-in for a data transport's response parser.
package q4;

import com.google.gson.JsonParser;

import java.io.Reader;

public class s_2 {
    public static m_2 a(Reader reader) {
        return new m_2(new JsonParser().parse(reader).getAsJsonObject().get("nextRequestWaitMillis").getAsLong());
    }
}
