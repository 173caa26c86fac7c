// Stand-in for the ad SDK's script runner of an ad web view.
package adsinternal;

public interface ScriptRunner {
    void execute(String script);
}
