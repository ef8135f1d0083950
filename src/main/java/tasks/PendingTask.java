package tasks;

import java.util.concurrent.Executor;

public interface PendingTask<T> {
    boolean isCancelled();

    PendingTask<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener);

    PendingTask<T> addOnFailureListener(Executor executor, FailureListener listener);

    PendingTask<T> addOnCanceledListener(Executor executor, CancelListener listener);
}
