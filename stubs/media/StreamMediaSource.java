// Stand-in for ExoPlayer's HLS media source: keeps the stream address and the data-source factory (with its headers); decodes nothing.
package media;

import android.net.Uri;

import playlist.PlaylistTracker;
import source.MediaSource;

public class StreamMediaSource implements MediaSource {

    public final Uri uri;
    /** The data-source factory whose user agent and request headers the stream is fetched with. */
    public final Object dataSourceFactory;
    public final PlaylistTracker playlistTracker;

    public StreamMediaSource(Uri uri, Object dataSourceFactory, Object extractorFactory, Object compositeSequenceableLoaderFactory,
            Object drmSessionManager, Object loadErrorHandlingPolicy, PlaylistTracker playlistTracker,
            boolean allowChunklessPreparation) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.playlistTracker = playlistTracker;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
