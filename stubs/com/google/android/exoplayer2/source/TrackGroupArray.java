// Stand-in for ExoPlayer's TrackGroupArray, named in the tracks-changed callback.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
