// Stand-in for Crashlytics' task that writes one line to the user log on the worker.
package crashlyticscore;

public final class LogBreadcrumbTask implements Runnable {
    public final CrashlyticsController controller;
    public final long time;
    public final String message;

    public LogBreadcrumbTask(CrashlyticsController controller, long time, String message) {
        this.controller = controller;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(time, message);
    }
}
