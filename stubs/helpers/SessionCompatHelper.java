// Stand-in for androidx.media's null check on a controller callback.
package helpers;

import java.util.Objects;

public final class SessionCompatHelper {
    private SessionCompatHelper() {
    }

    public static void checkCallback(Object callback) {
        // NullPointerException here; androidx throws IllegalArgumentException.
        Objects.requireNonNull(callback);
    }
}
