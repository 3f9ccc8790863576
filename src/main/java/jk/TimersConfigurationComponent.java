package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.TimersConfiguration;

/**
 * TimersConfigurationBase casts the view component to this interface to inject a
 * TimersConfiguration. Hilt installs it there, and Dagger fills the @Inject fields of
 * TimersConfiguration and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface TimersConfigurationComponent {

    void inject(TimersConfiguration timersConfiguration);
}
