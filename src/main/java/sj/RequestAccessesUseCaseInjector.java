/*
 * Stores the given PlayerSearchContract in a RequestAccessesUseCase's field named repository,
 * replacing any earlier one.
 */
package sj;

public abstract class RequestAccessesUseCaseInjector {

    public static void inject(RequestAccessesUseCase o, app.firestore.PlayerSearchContract arg1) {
        o.repository = arg1;
    }
}
