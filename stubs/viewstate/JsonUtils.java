// Stand-in for the ad-measurement SDK's JSON helpers: only what this project calls.
package viewstate;

import org.json.JSONException;
import org.json.JSONObject;

import checks.Checks;

public final class JsonUtils {
    public static JSONObject createRect(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            Checks.logError("Error with creating viewStateObject", e);
        }
        return json;
    }
}
