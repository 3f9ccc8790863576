package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment;

public interface ExportFragmentHolder {

    /**
     * Fills the fragment's presenter field, as ExportFragmentBinder does.
     */
    void injectFragment(DBExportFragment fragment);

}
