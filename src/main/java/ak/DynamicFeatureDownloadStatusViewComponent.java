package ak;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import net.weltanex.belotescore.ui.custom.dynamicfeature.DynamicFeatureDownloadStatusView;

/**
 * DynamicFeatureDownloadStatusViewBase casts the view component to this interface to inject a
 * DynamicFeatureDownloadStatusView. Hilt installs it there, and Dagger fills the @Inject fields of
 * DynamicFeatureDownloadStatusView and of its superclasses.
 */
@EntryPoint
@InstallIn(ViewComponent.class)
public interface DynamicFeatureDownloadStatusViewComponent {

    void inject(DynamicFeatureDownloadStatusView dynamicFeatureDownloadStatusView);
}
