package tasks;

public interface CancelListener {
    void onCanceled();
}
