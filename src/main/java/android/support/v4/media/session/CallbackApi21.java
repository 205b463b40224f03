package android.support.v4.media.session;

/**
 * Marker interface with no members; CallbackApi23 extends it.
 */
public interface CallbackApi21 {
}
