package adapters;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.tilescountspinner.IrregularDrawSpinner;

/**
 * IrregularDrawSpinnerBase casts the view component to this interface to inject a
 * IrregularDrawSpinner. Hilt installs it there, and Dagger fills the @Inject fields of
 * IrregularDrawSpinner and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface IrregularDrawSpinnerComponent {

    void inject(IrregularDrawSpinner irregularDrawSpinner);
}
