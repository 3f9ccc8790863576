package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.DictionaryConfiguration;

/**
 * DictionaryConfigurationBase casts the view component to this interface to inject a
 * DictionaryConfiguration. Hilt installs it there, and Dagger fills the @Inject fields of
 * DictionaryConfiguration and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface DictionaryConfigurationComponent {

    void inject(DictionaryConfiguration dictionaryConfiguration);
}
