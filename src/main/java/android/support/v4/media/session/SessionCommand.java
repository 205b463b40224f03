/*
 * Immutable name of a custom command; SharedHandler type 1 expects it in obj for what 1.
 */
package android.support.v4.media.session;

/** A custom session command: its name. */
public class SessionCommand {
    public final String command;

    public SessionCommand(String command) {
        this.command = command;
    }
}
