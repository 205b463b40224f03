/*
 * Routes one screen's button clicks by view id. The tag gates only the menu and back buttons; the
 * previous, play and next buttons work for any tag.
 */
package listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.home.BaseActivity;

/** Click listener of the screens. Tag 7: home (menu opens the drawer). Tag 8: media list (back). Both: player bar buttons. */
public class ScreenClickListener implements View.OnClickListener {
    public final int tag;
    public final Object owner;

    public ScreenClickListener(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The owner is cast before the id is checked, so it must be a BaseActivity for every
        // click.
        BaseActivity a = (BaseActivity) owner;
        int id = v.getId();
        // A back click on tag 7, or a menu click on tag 8, falls through to the player checks and
        // does nothing.
        if (tag == 7 && id == R.id.btn_menu) {
            ((DrawerLayout) a.findViewById(R.id.drawer)).openDrawer(GravityCompat.START);
        } else if (tag == 8 && id == R.id.btn_back) {
            a.onBackPressed();
        } else if (id == R.id.img_prev) {
            a.previous();
        } else if (id == R.id.img_play) {
            a.playPause();
        } else if (id == R.id.img_next) {
            a.next();
        }
    }
}
