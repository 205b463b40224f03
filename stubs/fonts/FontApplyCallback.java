// Stand-in for Material's font-resolved callback.
package fonts;

import android.graphics.Typeface;

public interface FontApplyCallback {
    void applyFont(Typeface typeface);
}
