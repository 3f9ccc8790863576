package disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract base class for disposables that hold on to a single resource and be cancelled once.
 */
abstract class ReferenceDisposable extends AtomicReference<Object> implements Disposable {
    /**
     * A null value would read as already disposed, so it is rejected here.
     */
    ReferenceDisposable(Object value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the current reference value when this ReferenceDisposable is disposed.
     *
     * @param value the non-null reference value
     */
    protected abstract void onDispose(Object value);

    /**
     * Indicates whether this resource has been disposed.
     *
     * @return true if the reference value has been cleared
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    /**
     * Disposes the resource contained in this ReferenceDisposable by
     * calling onDispose() with the current reference value.
     * <p>
     * If the call returns, the value is discarded and thus, further calls to dispose() have no effect.
     * <p>
     * Multiple calls to this method should only cause onDispose() to be called once unless there was another call to
     * set(Object) or lazySet(Object) between them.
     */
    public final void dispose() {
        // The plain read avoids an atomic write once disposed. getAndSet then hands the value to
        // only one racing caller, so onDispose runs once.
        if (get() != null) {
            Object o = getAndSet(null);
            if (o != null) {
                onDispose(o);
            }
        }
    }
}
