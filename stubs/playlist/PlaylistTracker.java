// Stand-in for ExoPlayer's HLS playlist tracker: keeps its collaborators; fetches no playlist.
package playlist;

public class PlaylistTracker {

    public final Object dataSourceFactory;
    public final Object errorPolicy;
    public final Object parserFactory;

    public PlaylistTracker(Object dataSourceFactory, Object errorPolicy, Object parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.errorPolicy = errorPolicy;
        this.parserFactory = parserFactory;
    }
}
