package tasks;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final ContinuationTask owner;
    final PendingTask callable;

    @Override
    public final void run() {
        PendingTask t;
        try {
            t = (PendingTask) ContinuationTask.getContinuation(this.owner).then(this.callable);
        } catch (CallException e) {
            if (e.getCause() instanceof Exception) {
                ContinuationTask.getSource(this.owner).setException((Exception) e.getCause());
            } else {
                ContinuationTask.getSource(this.owner).setException(e);
            }

            return;
        } catch (Exception e) {
            ContinuationTask.getSource(this.owner).setException(e);
            return;
        }

        if (t == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            Executor executor = ListenerExecutors.IMMEDIATE;
            t.addOnSuccessListener(executor, this.owner);
            t.addOnFailureListener(executor, this.owner);
            t.addOnCanceledListener(executor, this.owner);
        }

    }

    ContinuationRunnable(ContinuationTask owner, PendingTask callable) {
        super();
        this.owner = owner;
        this.callable = callable;
    }
}
