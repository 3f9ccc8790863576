/*
 * Injects the background Scheduler into a BackgroundRepository by assigning its field.
 */
package repository;

public abstract class FieldBinder {
    public static void bind(BackgroundRepository repository, io.reactivex.Scheduler scheduler) {
        repository.backgroundScheduler = scheduler;
    }
}
