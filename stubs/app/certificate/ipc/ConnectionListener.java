// Stand-in for Play services' internal connection callbacks interface.
package app.certificate.ipc;

public interface ConnectionListener {
    /**
     * Takes no Bundle here, unlike Play services' onConnected(Bundle).
     */
    void onConnected();

    void onConnectionSuspended(int cause);
}
