package app.export;

import java.util.List;

import app.view.BoardView;
import net.weltanex.belotescore.data.models.DBExport;

public interface ImportView extends BoardView {

    /**
     * The exports to list, newest first.
     */
    void showImports(List<DBExport> importFiles);
}
