package android.support.v4.media.session;

/**
 * Marker interface that adds no members to CallbackApi21.
 */
public interface CallbackApi23 extends CallbackApi21 {
}
