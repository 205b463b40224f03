// Stand-in for ExoPlayer's DefaultExtractorsFactory: the container readers of a source (none here).
package extractor;

public class ExtractorsFactory {
}
