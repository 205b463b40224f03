// Stand-in for the Play services tasks API's Tasks helper: tasks that are already complete.
package taskutil;

import tasks.PendingTaskImpl;
import tasks.TaskImpl;

public final class TaskFactory {

    private TaskFactory() {
    }

    public static TaskImpl forResult(Object result) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.trySetResult(result);
        return task;
    }

    public static TaskImpl forException(Exception e) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.trySetException(e);
        return task;
    }
}
