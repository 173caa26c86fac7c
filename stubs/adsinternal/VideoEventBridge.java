// Stand-in for the ad SDK's JavaScript bridge of an ad web view: keeps each message it sends, as the name and its JSON values.
package adsinternal;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoEventBridge implements VideoEventSink {
    public final List<String> sent = new ArrayList<>();

    @Override
    public void sendEvent(String name, Map values) {
        invoke(name, new JSONObject(values));
    }

    public void e(String name, Map values) {
        sendEvent(name, values);
    }

    public void invoke(String name, JSONObject values) {
        sent.add(name + " " + values);
    }
}
