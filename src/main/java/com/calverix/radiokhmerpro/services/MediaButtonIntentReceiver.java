package com.calverix.radiokhmerpro.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Context context2 = context;
        Intent intent2 = intent;
        Toast toast = Toast.makeText(context2, "Received!", 0);
        toast.show();
        if ("android.intent.action.MEDIA_BUTTON".equals(intent2.getAction())) {
            KeyEvent keyEvent = (KeyEvent) intent2.getParcelableExtra("android.intent.extra.KEY_EVENT");
            KeyEvent keyEvent2 = keyEvent;
            if (keyEvent == null) {
                return;
            }
            int action = keyEvent2.getAction();
            // Only the key-down event (action 0) toggles. The matching key-up also arrives, and
            // acting on it too would toggle playback straight back.
            if (action == 0) {
                if (PlayerService.instance == null) {
                    PlayerService.instance = new PlayerService();
                }
                if (PlayerService.instance != null) {
                    Intent intent3 = new Intent(context2, PlayerService.class);
                    Intent intent4 = intent3;
                    intent3.setAction("action.ACTION_TOGGLE");
                    Intent intent5 = intent4;
                    context2.startService(intent5);
                }
            }
            // Runs for both down and up events, which stops this ordered broadcast from reaching
            // lower-priority receivers.
            abortBroadcast();
        }
    }
}
