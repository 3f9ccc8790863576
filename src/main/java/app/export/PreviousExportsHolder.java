package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBPreviousExportsFragment;

public interface PreviousExportsHolder {

    /**
     * Fills the fragment's presenter field, as PreviousExportsBinder does.
     */
    void injectFragment(DBPreviousExportsFragment fragment);

}
