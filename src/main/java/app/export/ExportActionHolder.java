/*
 * Hilt entry point in the fragment component whose only method asks for a DBExportActionFragment
 * to be injected.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBExportActionFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ExportActionHolder {

    void injectFragment(DBExportActionFragment fragment);

}
