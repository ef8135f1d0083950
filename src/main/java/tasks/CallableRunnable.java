package tasks;

final class CallableRunnable implements Runnable {
    final CallableTask owner;
    final PendingTask callable;

    @Override
    public final void run() {
        if (this.callable.isCancelled()) {
            CallableTask.getSource(this.owner).setCanceled();
            return;
        }
        Object result;
        try {
            result = CallableTask.getContinuation(this.owner).then(this.callable);
        } catch (CallException e) {
            if (e.getCause() instanceof Exception) {
                CallableTask.getSource(this.owner).setException((Exception) e.getCause());
            } else {
                CallableTask.getSource(this.owner).setException(e);
            }

            return;
        } catch (Exception e) {
            CallableTask.getSource(this.owner).setException(e);
            return;
        }

        CallableTask.getSource(this.owner).setResult(result);
    }

    CallableRunnable(CallableTask owner, PendingTask callable) {
        super();
        this.owner = owner;
        this.callable = callable;
    }
}
