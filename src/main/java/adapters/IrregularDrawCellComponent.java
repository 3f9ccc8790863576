package adapters;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.tilescountspinner.IrregularDrawCell;

/**
 * IrregularDrawCellBase casts the view component to this interface to inject a IrregularDrawCell.
 * Hilt installs it there, and Dagger fills the @Inject fields of IrregularDrawCell and of its
 * superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface IrregularDrawCellComponent {

    void inject(IrregularDrawCell irregularDrawCell);
}
