package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CompletionSource<T> implements PendingTask<T> {
    private final Object lock = new Object();
    private final List<CallableExecutor> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public PendingTask<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        return add(task -> {
            if (exception == null && !canceled) executor.execute(() -> listener.onSuccess(result));
        });
    }

    @Override
    public PendingTask<T> addOnFailureListener(Executor executor, FailureListener listener) {
        return add(task -> {
            if (exception != null) executor.execute(() -> listener.onFailure(exception));
        });
    }

    @Override
    public PendingTask<T> addOnCanceledListener(Executor executor, CancelListener listener) {
        return add(new CancelableOwner(executor, listener));
    }

    public void setResult(T value) {
        finish(value, null, false);
    }

    public boolean trySetResult(T value) {
        return finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void setCanceled() {
        finish(null, null, true);
    }

    private PendingTask<T> add(CallableExecutor listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.execute(this);
        return this;
    }

    private boolean finish(T value, Exception e, boolean cancel) {
        List<CallableExecutor> waiting;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CallableExecutor listener : waiting) listener.execute(this);
        return true;
    }
}
