package disposables;

import java.util.Objects;

import internal.EmptyDisposable;

public interface Disposable {
    void dispose();

    /**
     * Wraps the runnable so it runs at most once, on the first dispose. A null runnable is
     * rejected here.
     */
    static Disposable create(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Returns the shared empty disposable instance.
     *
     * @return the non-null Disposable instance
     */
    static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }
}
