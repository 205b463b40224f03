/*
 * Turns a media-button key press into a toggle command for PlayerService, and shows a short toast
 * for every broadcast it receives. Only the key-down half of a press starts the service, so one
 * down/up press toggles playback once rather than twice.
 */
package com.calverix.radiokhmerpro.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Toast toast = Toast.makeText(context, "Received!", Toast.LENGTH_SHORT);
        toast.show();
        if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            if (keyEvent == null) {
                return;
            }
            int action = keyEvent.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                if (PlayerService.instance == null) {
                    PlayerService.instance = new PlayerService();
                }
                if (PlayerService.instance != null) {
                    Intent toggleIntent = new Intent(context, PlayerService.class);
                    toggleIntent.setAction("action.ACTION_TOGGLE");
                    context.startService(toggleIntent);
                }
            }
            // Ends an ordered media-button broadcast here, so lower-priority receivers do not also
            // act on the same key.
            abortBroadcast();
        }
    }
}
