/*
 * Hilt entry point in the fragment component exposing one method that injects a DBExportFragment.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ExportFragmentHolder {

    void injectFragment(DBExportFragment fragment);

}
