/*
 * Each call returns a new MultiFollowPresenter built with its no-argument constructor.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import uf.d_2;

public abstract class MultiFollowComponentFactory implements d_2 {

    public static MultiFollowPresenter newBuilder() {
        return new MultiFollowPresenter();
    }
}
