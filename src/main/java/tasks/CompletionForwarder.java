package tasks;

final class CompletionForwarder implements SuccessListener<Object> {
    private final CompletionListener listener;

    CompletionForwarder(CompletableTask task, CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        listener.onComplete();
    }
}
