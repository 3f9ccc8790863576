package disposables;

/**
 * Per the contract below, contains removes what it finds without disposing it. remove both removes
 * and disposes.
 */
public interface DisposableContainer {
    /**
     * Adds a disposable if the container has not been disposed yet.
     *
     * @param disposable the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     * @throws NullPointerException if disposable is null
     */
    boolean add(Disposable disposable);

    /**
     * Removes and disposes a disposable if it is part of this container.
     *
     * @param disposable the disposable to remove
     * @return true if successful, false if the Disposable was not in the container
     * @throws NullPointerException if disposable is null
     */
    boolean remove(Disposable disposable);

    /**
     * Removes a disposable from this container without disposing it.
     *
     * @param disposable the disposable to remove
     * @return true if it was removed, false otherwise
     * @throws NullPointerException if disposable is null
     */
    boolean contains(Disposable disposable);
}
