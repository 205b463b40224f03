// Stand-in for ExoPlayer's DefaultBandwidthMeter (it measures nothing here).
package network;

public class BandwidthMeter {
}
