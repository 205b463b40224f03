// Stand-in for androidx.media MediaDescriptionCompat, named in a session command cast.
package android.support.v4.media;

public class MediaDescriptionCompat {
}
