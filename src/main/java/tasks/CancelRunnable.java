package tasks;

final class CancelRunnable implements Runnable {
    final CancelableOwner owner;

    @Override
    public final void run() {
        synchronized (CancelableOwner.getLock(this.owner)) {
            if (CancelableOwner.getListener(this.owner) != null) {
                CancelableOwner.getListener(this.owner).onCanceled();
            }
        }
    }

    CancelRunnable(CancelableOwner owner) {
        super();
        this.owner = owner;
    }
}
