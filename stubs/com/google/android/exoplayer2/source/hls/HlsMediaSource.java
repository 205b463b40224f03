// Stand-in for ExoPlayer's HLS media source factory: holds the data-source factory and default collaborators; loads nothing.
package com.google.android.exoplayer2.source.hls;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory {

        /** Data-source factory. */
        public final Object hlsDataSourceFactory;
        /** Extractor factory, playlist-parser factory, composite-loader factory, DRM manager, load-error policy: defaults. */
        public final Object extractorFactory = new Object();
        public final Object playlistParserFactory = new Object();
        public final Object compositeSequenceableLoaderFactory = new Object();
        public final Object drmSessionManager = new Object();
        public final Object loadErrorHandlingPolicy = new Object();
        /** Chunkless preparation. */
        public boolean allowChunklessPreparation;

        public Factory(Object dataSourceFactory) {
            // Stored as given; ExoPlayer first wraps a DataSource.Factory in a
            // DefaultHlsDataSourceFactory.
            hlsDataSourceFactory = dataSourceFactory;
        }
    }
}
