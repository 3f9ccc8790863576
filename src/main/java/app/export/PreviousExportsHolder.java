/*
 * Hilt entry point installed in the fragment component, with one method that injects a
 * DBPreviousExportsFragment.
 */
package app.export;

import net.weltanex.belotescore.ui.fragment.exportimport.DBPreviousExportsFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PreviousExportsHolder {

    void injectFragment(DBPreviousExportsFragment fragment);

}
