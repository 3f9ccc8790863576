/*
 * Adds two export callbacks, a click and a completion, to BoardView.
 */
package app.export;

import app.view.BoardView;

public interface ExportViewListener extends BoardView {

    void onExportClicked();

    void onExportDone();
}
