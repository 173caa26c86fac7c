package app.ads.tasks;

/**
 * A channel of events for a list of listeners.
 */
public final class EventChannel {

	/**
	 * One event: delivering it calls the matching method of one listener.
	 */
	public interface Event {
		void deliver(Object listener);
	}
}
