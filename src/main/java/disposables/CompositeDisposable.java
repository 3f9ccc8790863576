package disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import errors.CompositeException;
import errors.Exceptions;
import util.ExceptionHelper;
import util.OpenHashSet;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set to null on dispose. Guarded by this object's
     * monitor.
     */
    OpenHashSet resources;

    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread.
     */
    volatile boolean disposed;

    /**
     * Removes and disposes the given disposable if it is part of this container.
     *
     * @param disposable the disposable to remove
     * @return true if the disposable was successfully removed, false otherwise
     * @throws NullPointerException if disposable is null
     */
    @Override
    public boolean remove(Disposable disposable) {
        // contains already removes the disposable, so it is disposed only if it was present.
        // Absent ones are left untouched.
        if (contains(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds a disposable if the CompositeDisposable is not yet disposed, otherwise disposes it.
     *
     * @param disposable the disposable to add, not null
     * @return true if successful, false if this CompositeDisposable has been disposed
     * @throws NullPointerException if disposable is null
     */
    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // Checked once without the lock as a fast path, then again under it because dispose may
        // run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet disposables = resources;
                    if (disposables == null) {
                        disposables = new OpenHashSet();
                        this.resources = disposables;
                    }
                    disposables.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after dispose, so late additions are released immediately instead of being
        // kept.
        disposable.dispose();
        return false;
    }

    /**
     * Removes the given disposable from this container without disposing it.
     *
     * @param disposable the disposable to remove
     * @return true if the disposable was removed, false otherwise
     * @throws NullPointerException if disposable is null
     */
    @Override
    public boolean contains(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // After dispose the set is gone, so nothing can be found or removed.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet disposables = resources;
            if (disposables != null && disposables.remove(disposable)) {
                return true;
            }
        }
        return false;
    }

    void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        // instanceof also skips null entries. Every element is disposed even if earlier ones
        // throw, but fatal errors are rethrown at once.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown on its own. Two or more are bundled into one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag and detach the set under the lock, so concurrent calls dispose each resource
            // only once.
            disposed = true;
            set = resources;
            resources = null;
        }

        // Runs outside the lock, so dispose callbacks never hold this monitor.
        disposeAll(set);
    }

    /**
     * Indicates whether this resource has been disposed.
     *
     * @return true if this container has been disposed
     */
    public boolean isDisposed() {
        return disposed;
    }
}
