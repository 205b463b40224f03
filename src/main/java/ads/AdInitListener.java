/*
 * Empty completion listener: the status argument is never read, so this class never inspects
 * initialization results.
 */
package ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The app needs nothing when the ads library has started. */
public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(Object status) {
    }
}
