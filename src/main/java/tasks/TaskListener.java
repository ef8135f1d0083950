package tasks;

interface TaskListener<T> extends SuccessListener<T>, FailureListener, CancelListener {
}
