package app.ads.tasks;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands an event to every listener of a list, in list order.
 */
public final class ListenerNotifier {

	public static void dispatch(CopyOnWriteArrayList listeners, EventChannel.Event event) {
		for (Object listener : listeners) {
			event.deliver(listener);
		}
	}
}
