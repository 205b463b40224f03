/*
 * Fetches the current station's image in the background and shows it in the player's notification,
 * falling back to the launcher icon. The URL comes from ArticleManager's shared list at its
 * counter, not from the task's parameters.
 */
package notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.services.PlayerService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.Station;
import tips.ArticleManager;

/**
 * Loads the playing station's image and puts it into notification 101 (kind 2, owner the
 * PlayerService). When the image does not load, the launcher icon takes the old one's place.
 */
public class ArtworkTask extends AsyncTask<String, Void, Bitmap> {
    public final PlayerService service;
    public final int kind;

    public ArtworkTask(Object owner, int kind) {
        this.service = (PlayerService) owner;
        this.kind = kind;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        try {
            String image = ((Station) ArticleManager.sharedItems.get(ArticleManager.counter)).image.trim();
            HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
            // Ten-second connect and read timeouts keep a dead host from holding the background
            // thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // The stream is closed first, and then the finally block releases the connection,
            // whether decoding worked or not.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, from a bad URL to a timeout, yields null. decodeStream also returns
            // null for data it cannot decode.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread. A null bitmap from either path becomes the launcher icon.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher);
        }
        service.artwork = bitmap;
        // Android 8.0 and later take the large icon from the builder; older versions draw the
        // image into the notification's custom view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.notificationBuilder.setLargeIcon(bitmap);
        } else {
            service.notificationView.setImageViewBitmap(R.id.imageView_noti_artwork, bitmap);
        }
        // Posting again under id 101 replaces the existing notification instead of adding a new
        // one.
        service.notificationManager.notify(101, service.notificationBuilder.build());
    }
}
