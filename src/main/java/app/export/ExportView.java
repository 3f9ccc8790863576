package app.export;

import app.view.BoardView;

public interface ExportView extends BoardView {

    void showFileName(String fileName);

    void showExportDone();

    /**
     * Reports a failure as text; showExportDone covers the success path.
     */
    void showError(String message);

    void showPath(String path);
}
