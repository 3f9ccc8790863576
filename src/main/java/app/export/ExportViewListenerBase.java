/*
 * Marker presenter interface: it adds nothing to BasePresenter.
 */
package app.export;

import app.view.BasePresenter;

public interface ExportViewListenerBase extends BasePresenter {
}
