/*
 * One-method interface: inject receives the ScoreApp instance; FollowScreenMixin implements it.
 */
package injection;

import net.weltanex.belotescore.ScoreApp;

public interface ScoreAppInjectable {
    void inject(ScoreApp o);
}
