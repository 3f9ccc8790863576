package app.export;

import app.view.BasePresenter;

public interface ImportViewListener extends BasePresenter {

    void onImportStarted();

    void checkExportLimit();

    /**
     * Signs in, then exports the database under the given file name (null for a new one).
     */
    void startExport(String fileName);

}
