package server;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer: its JSON text parsed into json (an empty object when the text is not JSON). */
public final class ServerResponse {
    public final JSONObject json;

    public ServerResponse(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
