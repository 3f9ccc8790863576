package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBExportActionFragment;

public interface ExportActionHolder {

    /**
     * Fills the fragment's presenter field, as ExportActionBinder does.
     */
    void injectFragment(DBExportActionFragment fragment);

}
