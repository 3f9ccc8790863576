package app.export;

import java.util.List;

import app.view.BoardView;

public interface ImportView extends BoardView {

    /**
     * The list is raw, so its element type is not checked at compile time.
     */
    void showImports(List importFiles);
}
