package app.export;

import app.view.BoardView;

public interface ExportView extends BoardView {

    void showFileName(String fileName);

    void showExportError();

    /**
     * Warns, given the code of the tenth latest export, that the yearly export limit is reached;
     * showExportError shows a failed export.
     */
    void warnExportLimit(String message);

    void showPath(String path);
}
