// Stand-in for Firebase Remote Config's fetch step: fetches, unless the last fetch is recent enough.
package config;

import java.util.Map;

import remote.ConfigFetcher;

import tasks.Continuation;
import tasks.Task;

public final class FetchContinuation implements Continuation {

    public final ConfigFetcher fetcher;
    public final long minimumFetchIntervalInSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task continueTask(Task cached) {
        return fetcher.fetchIfNeeded(cached, minimumFetchIntervalInSeconds, headers);
    }
}
