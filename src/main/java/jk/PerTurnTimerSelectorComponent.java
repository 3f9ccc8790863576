package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.PerTurnTimerSelector;

/**
 * PerTurnTimerSelectorBase casts the view component to this interface to inject a
 * PerTurnTimerSelector. Hilt installs it there, and Dagger fills the @Inject fields of
 * PerTurnTimerSelector and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface PerTurnTimerSelectorComponent {

    void inject(PerTurnTimerSelector perTurnTimerSelector);
}
