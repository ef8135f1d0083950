package tasks;

public interface CompletionListener {
    void onComplete();
}
