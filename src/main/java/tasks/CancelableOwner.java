package tasks;

import java.util.concurrent.Executor;

final class CancelableOwner implements CallableExecutor {
    private final Executor executor;
    private final Object lock = new Object();
    private final CancelListener listener;

    CancelableOwner(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void execute(PendingTask task) {
        if (task.isCancelled()) {
            executor.execute(new CancelRunnable(this));
        }
    }

    static Object getLock(CancelableOwner owner) {
        return owner.lock;
    }

    static CancelListener getListener(CancelableOwner owner) {
        return owner.listener;
    }
}
