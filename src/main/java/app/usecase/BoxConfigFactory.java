/*
 * Returns a new PlayerByIdLoader on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class BoxConfigFactory implements Injector {
    public static PlayerByIdLoader create() {
        return new PlayerByIdLoader();
    }
}
