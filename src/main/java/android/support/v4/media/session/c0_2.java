package android.support.v4.media.session;

/**
 * Marker interface with no members; e0_2 extends it.
 */
public interface c0_2 {
}
