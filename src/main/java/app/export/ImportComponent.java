/*
 * Factory; each create call returns a new ImportDbPresenter, filled in by ImportComponentBinder.
 */
package app.export;

import uf.d_2;

/**
 * Creates {@link ImportDbPresenter} instances.
 *
 */
public abstract class ImportComponent implements d_2 {
    public static ImportDbPresenter create() {
        return new ImportDbPresenter();
    }
}
