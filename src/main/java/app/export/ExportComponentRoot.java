/*
 * Factory; each create call returns a new ExportDbPresenter, filled in later by
 * ExportComponentRootBinder.
 */
package app.export;

import uf.d_2;

/**
 * Creates {@link ExportDbPresenter} instances.
 *
 */
public abstract class ExportComponentRoot implements d_2 {
    public static ExportDbPresenter create() {
        return new ExportDbPresenter();
    }
}
