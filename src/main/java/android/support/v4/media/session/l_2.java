package android.support.v4.media.session;

public final class l_2 extends q_2 {
    /**
     * Always constructs the q_2 base with argument 0.
     */
    public l_2() {
        super(0);
    }
}
