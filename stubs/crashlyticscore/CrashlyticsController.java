// Stand-in for Crashlytics' controller: its worker thread and the session's user log file.
package crashlyticscore;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsController {
    static final int MAX_LOG_SIZE = 64 * 1024;
    public final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Crashlytics Exception Handler");
        thread.setDaemon(true);
        return thread;
    });
    public final File userLog;

    public CrashlyticsController(File userLog) {
        this.userLog = userLog;
    }

    // One line "<ms since session start> <message>"; the oldest lines go once the log passes 64 KiB.
    public void writeToLog(long relMs, String msg) {
        String log = relMs + " " + msg.replace('\r', ' ').replace('\n', ' ') + "\n";
        try {
            if (userLog.exists()) {
                log = new String(Files.readAllBytes(userLog.toPath()), StandardCharsets.UTF_8) + log;
            }
            // A single line over 64 KiB leaves the log empty here; Crashlytics keeps only the tail
            // of an overlong message.
            while (log.getBytes(StandardCharsets.UTF_8).length > MAX_LOG_SIZE) {
                log = log.substring(log.indexOf('\n') + 1);
            }
            userLog.getParentFile().mkdirs();
            Files.write(userLog.toPath(), log.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not write to the user log.", e);
        }
    }
}
