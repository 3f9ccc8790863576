/*
 * Assigns the given ImportViewListenerBase to a DBPreviousExportsFragment's presenter field,
 * overwriting any earlier value.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBPreviousExportsFragment;

public abstract class PreviousExportsBinder {

    public static void bindListener(DBPreviousExportsFragment fragment, ImportViewListenerBase listener) {
        fragment.presenter = listener;
    }
}
