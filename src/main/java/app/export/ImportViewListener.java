package app.export;

import app.view.BasePresenter;

public interface ImportViewListener extends BasePresenter {

    void onImportStarted();

    void onImportDone();

    /**
     * The failure arrives as a message string, not a throwable.
     */
    void onImportFailed(String error);

}
