package gk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyCell;

/**
 * PenaltyCellBase casts the view component to this interface to inject a PenaltyCell. Hilt
 * installs it there, and Dagger fills the @Inject fields of PenaltyCell and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface PenaltyCellComponent {

    void inject(PenaltyCell penaltyCell);
}
