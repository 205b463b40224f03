package android.support.v4.media.session;

/** A custom session command: its name. */
public class z_2 {
    public final String a;

    public z_2(String command) {
        this.a = command;
    }
}
