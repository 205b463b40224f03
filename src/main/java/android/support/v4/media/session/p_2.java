package android.support.v4.media.session;

/** The link for the prepare callbacks (API 24 and up); D is the same session callback. */
public class p_2 extends o_2 {
    public final q_2 D;

    public p_2(q_2 callback) {
        super(callback);
        this.D = callback;
    }
}
