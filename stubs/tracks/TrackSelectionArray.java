// Stand-in for ExoPlayer's TrackSelectionArray, named in the tracks-changed callback.
package tracks;

public class TrackSelectionArray {
}
