// Stand-in for androidx.media MediaSessionCompat.ensureClassLoader: session bundles read with the library's class loader.
package bundles;

import android.os.Bundle;

public final class BundleValidator {
    private BundleValidator() {
    }

    public static void validate(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(BundleValidator.class.getClassLoader());
        }
    }
}
