package rules;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment;

/**
 * Hilt_RulesFragment casts the fragment component to this interface to inject a RulesFragment.
 * Hilt installs it there, and Dagger fills the @Inject fields of RulesFragment and of its
 * superclasses.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RulesFragmentInjector {

    void injectRulesFragment(RulesFragment rulesFragment);
}
