/*
 * Callback with no arguments or result, invoked to signal an event.
 */
package app.callbacks;

public interface EventListener {
	public void onEvent();
}
