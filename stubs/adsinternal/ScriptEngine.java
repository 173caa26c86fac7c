// Stand-in for the ad SDK's script engine: the handlers added by path, until it is released.
package adsinternal;

import java.util.HashMap;
import java.util.Map;

public class ScriptEngine {
    public final Map<String, Object> handlers = new HashMap<>();
    public boolean released;

    public void addHandler(String path, Object handler) {
        handlers.put(path, handler);
    }

    public void release() {
        released = true;
    }
}
