// Stand-in for ExoPlayer's AdaptiveTrackSelection.Factory: keeps the bandwidth meter it adapts to.
package tracks;

import network.BandwidthMeter;

public class TrackSelectionFactory {
    public final BandwidthMeter bandwidthMeter;

    public TrackSelectionFactory(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
