// Stand-in for androidx.media RatingCompat, named in a session command cast.
package android.support.v4.media;

public class RatingCompat {
}
