/*
 * Returns a new DictionaryLookup on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class FontConfigFactory implements Injector {
    public static DictionaryLookup create() {
        return new DictionaryLookup();
    }
}
