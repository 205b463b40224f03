// Stand-in for Play services' app-set-ID client: with no Play services here, it answers with the
// app-scoped ID, created once and kept in SharedPreferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import taskutil.TaskFactory;
import tasks.Task;

public class AppSetIdClient {
    public final Context context;
    public final AppSetIdClient fallbackClient;

    public AppSetIdClient(Context context, AppSetIdClient fallbackClient) {
        this.context = context.getApplicationContext();
        this.fallbackClient = fallbackClient;
    }

    public Task getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("appset", Context.MODE_PRIVATE);
        synchronized (AppSetIdClient.class) {
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).apply();
            }
            // Gives the bare ID string; Play services gives an AppSetIdInfo holding the ID and its
            // scope.
            return TaskFactory.forResult(id);
        }
    }
}
