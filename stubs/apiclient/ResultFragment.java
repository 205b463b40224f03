// Stand-in for Play services' lifecycle-fragment interface: a fragment that starts activities for a result.
package apiclient;

import android.content.Intent;

public interface ResultFragment {
    void startActivityForResult(Intent intent, int requestCode);
}
