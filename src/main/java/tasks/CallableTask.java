package tasks;

import java.util.concurrent.Executor;

final class CallableTask implements CallableExecutor {
    private final Executor executor;
    private final TaskContinuation continuation;
    private final CompletionSource source;

    @Override
    public final void execute(PendingTask callable) {
        this.executor.execute(new CallableRunnable(this, callable));
    }

    public CallableTask(Executor executor, TaskContinuation continuation, CompletionSource source) {
        super();
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    static TaskContinuation getContinuation(CallableTask task) {
        return task.continuation;
    }

    static CompletionSource getSource(CallableTask task) {
        return task.source;
    }
}
