package api.jsonfactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Gson: parses a JSON text into a tree. */
public final class A_2 {
    private A_2() {}

    public static JsonElement a(String json) {
        return JsonParser.parseString(json);
    }
}
