package jk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.settings.AudioAnnouncementsView;

/**
 * AudioAnnouncementsViewBase casts the view component to this interface to inject a
 * AudioAnnouncementsView. Hilt installs it there, and Dagger fills the @Inject fields of
 * AudioAnnouncementsView and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface AudioAnnouncementsViewComponent {

    void inject(AudioAnnouncementsView audioAnnouncementsView);
}
