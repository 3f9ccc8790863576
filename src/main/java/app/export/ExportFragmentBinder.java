/*
 * Sets a DBExportFragment's presenter field to the given ExportViewListenerBase, replacing the
 * previous value.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment;

public abstract class ExportFragmentBinder {

    public static void bindListener(DBExportFragment fragment, ExportViewListenerBase listener) {
        fragment.presenter = listener;
    }
}
