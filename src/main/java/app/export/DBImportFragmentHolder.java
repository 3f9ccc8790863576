/*
 * Hilt entry point installed in the fragment component; its single method has a DBImportFragment's
 * members injected on request.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DBImportFragmentHolder {

    void injectFragment(DBImportFragment fragment);

}
