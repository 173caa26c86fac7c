// Stand-in for the ad SDK's work item, and the callback told when it changes.
package work;

public class WorkItem {
    public interface Callback {
        void onUpdated(WorkItem item);
    }
}
