package tasks;

interface CallableExecutor {
    void execute(PendingTask callable);
}
