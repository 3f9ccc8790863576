package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.AddADictionaryView;

/**
 * AddADictionaryViewBase casts the view component to this interface to inject a
 * AddADictionaryView. Hilt installs it there, and Dagger fills the @Inject fields of
 * AddADictionaryView and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface AddADictionaryViewComponent {

    void inject(AddADictionaryView addADictionaryView);
}
