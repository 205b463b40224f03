package android.support.v4.media.session;

/** Links the platform callback to the session callback C. */
public class o_2 implements e0_2 {
    public final q_2 C;

    public o_2(q_2 callback) {
        this.C = callback;
    }
}
