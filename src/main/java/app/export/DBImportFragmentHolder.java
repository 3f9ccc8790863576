package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment;

public interface DBImportFragmentHolder {

    /**
     * Fills the fragment's presenter field, as DBImportFragmentBinder does.
     */
    void injectFragment(DBImportFragment fragment);

}
