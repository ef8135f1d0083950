package tasks;

public final class CallException extends RuntimeException {
    public CallException(Throwable cause) {
        super(cause);
    }
}
