// Stand-in for ExoPlayer's HLS media source factory: holds the data-source factory and default collaborators; loads nothing.
package com.google.android.exoplayer2.source.hls;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory {

        /** Data-source factory. */
        public final Object a;
        /** Extractor factory, playlist-parser factory, composite-loader factory, DRM manager, load-error policy: defaults. */
        public final Object b = new Object();
        public final Object c = new Object();
        public final Object e = new Object();
        public final Object f = new Object();
        public final Object g = new Object();
        /** Chunkless preparation. */
        public boolean h;

        public Factory(Object dataSourceFactory) {
            a = dataSourceFactory;
        }
    }
}
