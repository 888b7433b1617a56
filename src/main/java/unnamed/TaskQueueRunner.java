package unnamed;

import okhttp3.internal.concurrent.TaskRunner;

/**
 * The OkHttp {@link TaskRunner} a connection schedules its background work on (TaskRunner itself
 * is final, so it is held rather than extended).
 */
public final class TaskQueueRunner {
    public final TaskRunner taskRunner;

    public TaskQueueRunner(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}
