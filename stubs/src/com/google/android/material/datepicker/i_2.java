// Stand-in for the server response object merged under this minified name: a JSON text parsed into l.
package com.google.android.material.datepicker;

import org.json.JSONException;
import org.json.JSONObject;

public final class i_2 {
    public final JSONObject l;

    public i_2(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        l = parsed;
    }

    @Override
    public String toString() {
        return l.toString();
    }
}
