/*
 * Writes the given ImportViewListenerExt into the fragment's presenter field, replacing any
 * earlier value.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment;

public abstract class DBImportFragmentBinder {

    public static void bindPresenter(DBImportFragment fragment, ImportViewListenerExt presenter) {
        fragment.presenter = presenter;
    }
}
