/*
 * Every call returns a new PlayerStatisticsPresenter from its no-argument constructor.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics;

import uf.d_2;

public abstract class PlayerStatisticsComponentFactory implements d_2 {

    public static PlayerStatisticsPresenter newBuilder() {
        return new PlayerStatisticsPresenter();
    }

}
