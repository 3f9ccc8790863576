/*
 * Marker view interface: it adds nothing to BoardView.
 */
package app.export;

import app.view.BoardView;

public interface ExportViewBase extends BoardView {
}
