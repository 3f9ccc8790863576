/*
 * Factory; every create call builds a new LatestExportsPresenter, whose use case is set by
 * ExportComponentBinder.
 */
package app.export;

import uf.d_2;

/**
 * Creates {@link LatestExportsPresenter} instances.
 *
 */
public abstract class ExportComponent implements d_2 {
    public static LatestExportsPresenter create() {
        return new LatestExportsPresenter();
    }
}
