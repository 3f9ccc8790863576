/*
 * Presenter contract that adds a single callback carrying the chosen file path.
 */
package app.export;

import app.view.BasePresenter;

public interface ImportViewListenerExt extends BasePresenter {

    void onFileSelected(String path);

}
