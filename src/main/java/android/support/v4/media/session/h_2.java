package android.support.v4.media.session;

/**
 * Adds nothing to f_2; i_2 stores instances of it as map values.
 */
public final class h_2 extends f_2 {
}
