package tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

final class WhenAllCounter<T> implements TaskListener<T> {
    private final Object lock = new Object();

    @GuardedBy("mLock")
    private int successCount;

    @GuardedBy("mLock")
    private int failureCount;

    @GuardedBy("mLock")
    private int canceledCount;

    @GuardedBy("mLock")
    private boolean canceled;

    @GuardedBy("mLock")
    private Exception failure;

    private final int taskCount;
    private final CompletionSource source;

    @GuardedBy("mLock")
    private final void checkCompletion() {
        if (this.successCount + this.failureCount + this.canceledCount == this.taskCount) {
            if (this.failure != null) {
                this.source.setException(new ExecutionException(this.failureCount + " out of " + this.taskCount + " underlying tasks failed", this.failure));
                return;
            }

            if (this.canceled) {
                this.source.setCanceled();
                return;
            }

            this.source.setResult(null);
        }

    }

    @Override
    public final void onSuccess(T value) {
        synchronized (this.lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            ++this.failureCount;
            this.failure = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            ++this.canceledCount;
            this.canceled = true;
            this.checkCompletion();
        }
    }

    public WhenAllCounter(int taskCount, CompletionSource source) {
        super();
        this.taskCount = taskCount;
        this.source = source;
    }
}
