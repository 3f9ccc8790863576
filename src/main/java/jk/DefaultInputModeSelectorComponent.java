package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.DefaultInputModeSelector;

/**
 * DefaultInputModeSelectorBase casts the view component to this interface to inject a
 * DefaultInputModeSelector. Hilt installs it there, and Dagger fills the @Inject fields of
 * DefaultInputModeSelector and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface DefaultInputModeSelectorComponent {

    void inject(DefaultInputModeSelector defaultInputModeSelector);
}
