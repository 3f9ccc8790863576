/*
 * Stores the given ImportViewListener in a DBExportActionFragment's presenter field, overwriting
 * what was there.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBExportActionFragment;

public abstract class ExportActionBinder {

    public static void bindListener(DBExportActionFragment fragment, ImportViewListener listener) {
        fragment.presenter = listener;
    }
}
