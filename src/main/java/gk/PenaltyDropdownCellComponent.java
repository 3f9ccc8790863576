package gk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyDropdownCell;

/**
 * PenaltyDropdownCellBase casts the view component to this interface to inject a
 * PenaltyDropdownCell. Hilt installs it there, and Dagger fills the @Inject fields of
 * PenaltyDropdownCell and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface PenaltyDropdownCellComponent {

    void inject(PenaltyDropdownCell penaltyDropdownCell);
}
