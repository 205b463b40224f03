// Stand-in for Play services' base client: keeps its pending connection requests.
package app.certificate.ipc;

import java.util.ArrayList;

public class GmsClient {
    // Changed only under its own lock.
    public final ArrayList<ConnectionRequest> callbackProxies = new ArrayList<>();
}
