// Stand-in for ExoPlayer's DefaultTrackSelector: keeps its selection factory; a stream here has no tracks to pick.
package tracks;

public class StreamTrackSelector {
    public final TrackSelectionFactory factory;

    public StreamTrackSelector(TrackSelectionFactory factory) {
        this.factory = factory;
    }
}
