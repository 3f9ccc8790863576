package repository;

public abstract class FieldBinder {
    /**
     * Sets the repository's background scheduler by direct field assignment.
     */
    public static void bind(BackgroundRepository repository, hg.f_2 scheduler) {
        repository.backgroundScheduler = scheduler;
    }
}
