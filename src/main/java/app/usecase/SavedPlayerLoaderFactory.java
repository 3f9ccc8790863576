/*
 * Returns a new SavedPlayerLoader on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class SavedPlayerLoaderFactory implements Injector {
    public static SavedPlayerLoader create() {
        return new SavedPlayerLoader();
    }
}
