// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks.
package apiclient;

public interface ConnectionCallbacks {
    /**
     * Takes no Bundle here, unlike Play services' onConnected(Bundle).
     */
    void onConnected();

    void onConnectionSuspended(int cause);
}
