package chart;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.chart.GameChartDialogFragment;

/**
 * Hilt_GameChartDialogFragment casts the fragment component to this interface to inject a
 * GameChartDialogFragment. Hilt installs it there, and Dagger fills the @Inject fields of
 * GameChartDialogFragment and of its superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GameChartDialogFragmentInjector {

    void inject(GameChartDialogFragment gameChartDialogFragment);
}
