// Stand-in for Play services' lifecycle fragment: keeps named callbacks tied to an activity's lifecycle.
package lifecycle;

import apiclient.ResultFragment;

import tasks.StopCallback;

public interface LifecycleHost extends ResultFragment {

    <T> T getCallbackOrNull(String name, Class<T> type);

    void addCallback(String name, StopCallback callback);
}
