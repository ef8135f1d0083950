package tasks;

final class CompletableTask extends TaskSignal {
    private final CompletionSource source = new CompletionSource<>();

    @Override
    public final boolean isComplete() {
        return this.source.isComplete();
    }

    @Override
    public final TaskSignal addOnCompleteListener(CompletionListener listener) {
        CompletionSource source = this.source;
        CompletionForwarder forwarder = new CompletionForwarder(this, listener);
        source.addOnSuccessListener(ListenerExecutors.MAIN_THREAD, forwarder);
        return this;
    }

    public final void signalCompletion() {
        this.source.trySetResult(null);
    }
}
