// Stand-in for ExoPlayer's PlaybackParameters: speed and pitch, compared by value.
package player;

public final class PlaybackEvent {
    public static final PlaybackEvent DEFAULT = new PlaybackEvent(1f, 1f);
    public final float speed;
    public final float pitch;

    public PlaybackEvent(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaybackEvent)) {
            return false;
        }
        PlaybackEvent other = (PlaybackEvent) o;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(speed) + Float.floatToIntBits(pitch);
    }
}
