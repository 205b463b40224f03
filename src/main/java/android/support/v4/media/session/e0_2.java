package android.support.v4.media.session;

/**
 * Marker interface that adds no members to c0_2.
 */
public interface e0_2 extends c0_2 {
}
