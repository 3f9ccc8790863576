package disposables;

/**
 * A disposable that runs a Runnable when disposed.
 */
final class RunnableDisposable extends ReferenceDisposable {
    RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    protected void onDispose(Object value) {
        // The stored value is the Runnable passed to the constructor. runTask is the override
        // point for running it.
        runTask((Runnable)value);
    }

    /**
     * The task to execute in onDispose.
     *
     * @param runnable the task to run
     */
    protected void runTask(Runnable runnable) {
        runnable.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
