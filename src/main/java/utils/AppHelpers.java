/*
 * Static helpers for network checks, blocking alerts and player creation; the class cannot be
 * instantiated.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import player.PlayerEngine;
import player.PlayerImpl;
import tracks.StreamTrackSelector;

/** The app's static helpers: connectivity, alert dialogs and the player. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Returns false when there is no active network, and also when one exists but is not connected
     * yet.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        // The dialog is not cancelable, so back or an outside tap cannot close it. Only OK closes
        // it, running the listener.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", listener).show();
    }

    /**
     * Each call builds a new PlayerImpl with the given track selector, so callers get no shared
     * player.
     */
    public static PlayerEngine newPlayer(Context context, StreamTrackSelector trackSelector) {
        return new PlayerImpl(context, trackSelector);
    }
}
