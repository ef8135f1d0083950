package tasks;

public interface TaskContinuation<T, R> {
    R then(PendingTask<T> task) throws Exception;
}
