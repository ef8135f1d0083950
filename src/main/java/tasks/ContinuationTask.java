package tasks;

import java.util.concurrent.Executor;

final class ContinuationTask<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, CancelListener, FailureListener, CallableExecutor {
    private final Executor executor;
    private final TaskContinuation continuation;
    private final CompletionSource source;

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.source.setResult(result);
    }

    @Override
    public final void onFailure(Exception e) {
        this.source.setException(e);
    }

    @Override
    public final void execute(PendingTask callable) {
        this.executor.execute(new ContinuationRunnable(this, callable));
    }

    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }

    public ContinuationTask(Executor executor, TaskContinuation continuation, CompletionSource source) {
        super();
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    static TaskContinuation getContinuation(ContinuationTask task) {
        return task.continuation;
    }

    static CompletionSource getSource(ContinuationTask task) {
        return task.source;
    }
}
