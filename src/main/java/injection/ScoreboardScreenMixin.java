/*
 * Activity-level component type that joins the activity component interface with the entry points
 * for default view-model factories and for building fragment and view components. It also takes in
 * the injector interfaces for the game-management, multi-follow, player-statistics, remote
 * scoreboard and scoreboard activities. It declares no members, so all it offers comes from those
 * interfaces.
 */
package injection;

import mf.ActivityComponent;

import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardInjector;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivityInjector;

public abstract class ScoreboardScreenMixin
        implements ActivityComponent,
        qf.DefaultViewModelFactories.ActivityEntryPoint,
        rf.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        rf.ComponentManager.ViewComponentBuilderEntryPoint,
        tf.GeneratedComponent,
        net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivityInjector,
        net.weltanex.belotescore.ui.activity.mutlifollow.MultiFollowActivityInjector,
        net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivityInjector,
        RemoteScoreBoardInjector,
        ScoreBoardActivityInjector {
}
