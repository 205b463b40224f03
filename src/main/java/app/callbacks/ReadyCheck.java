/*
 * Callback that reports a true-or-false readiness state whenever a caller polls it.
 */
package app.callbacks;

public interface ReadyCheck {

	boolean isReady();
}
