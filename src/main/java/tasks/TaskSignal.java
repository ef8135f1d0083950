package tasks;

public abstract class TaskSignal {
    public abstract boolean isComplete();

    public abstract TaskSignal addOnCompleteListener(CompletionListener listener);
}
