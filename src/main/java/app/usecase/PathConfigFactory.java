/*
 * Returns a new DictionaryCacheLoader on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class PathConfigFactory implements Injector {
    public static DictionaryCacheLoader create() {
        return new DictionaryCacheLoader();
    }
}
