/*
 * One static setter that stores the given AssetPackObserver in a StoreScoreApp's
 * onDemandAssetsManager field, replacing any earlier value.
 */
package injection;

import net.weltanex.belotescore.StoreScoreApp;

public abstract class StoreAppInjector {

    public static void injectOnDemandAssetsManager(StoreScoreApp o, oblanex.AssetPackObserver arg1) {
        o.onDemandAssetsManager = arg1;
    }
}
