// Stand-in for Firebase Remote Config's activate step of fetch-and-activate.
package settings;

import tasks.SuccessContinuation;
import tasks.Task;

public final class ActivateStep implements SuccessContinuation {

    public final RemoteSettings remoteSettings;

    public ActivateStep(RemoteSettings remoteSettings) {
        this.remoteSettings = remoteSettings;
    }

    @Override
    public Task continueOnSuccess(Object ignored) {
        return remoteSettings.activate();
    }
}
