// Stand-in for ExoPlayer's ExtractorMediaSource: a progressive stream at a URI; it loads nothing.
package source;

import android.net.Uri;

import common.BundleValidator;
import extractor.ExtractorsFactory;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;
    public final BundleValidator dataSourceFactory;
    public final ExtractorsFactory extractorsFactory;

    public ExtractorMediaSource(Uri uri, BundleValidator dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
