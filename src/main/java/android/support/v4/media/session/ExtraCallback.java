package android.support.v4.media.session;

/**
 * Adds nothing to MediaControllerCallbackStub; MediaControllerImplApi21 stores instances of it
 * as map values.
 */
public final class ExtraCallback extends MediaControllerCallbackStub {
}
