package adapters;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.tilescountspinner.TilesCountSpinner;

/**
 * TilesCountSpinnerBase casts the view component to this interface to inject a TilesCountSpinner.
 * Hilt installs it there, and Dagger fills the @Inject fields of TilesCountSpinner and of its
 * superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface TilesCountSpinnerComponent {

    void inject(TilesCountSpinner tilesCountSpinner);
}
