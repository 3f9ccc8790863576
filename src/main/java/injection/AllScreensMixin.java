/*
 * Collects the fragment-level component interface, its view-model factory and view-builder entry
 * points, and a long list of per-fragment and per-dialog injector interfaces into one abstract
 * type. It declares no fields or methods, so everything it offers comes from those interfaces, and
 * it holds no state. A fragment or dialog reaches its injection only through whatever the matching
 * interface declares. Which names appear here as imports and which are fully qualified makes no
 * difference; the listed order has no effect either.
 */
package injection;

import app.newround.NewRoundDialogInjector;
import app.newround.NewRoundFragmentInjector;

import qf.DefaultViewModelFactories;

import app.game.recycle.ScrabbleBoardFragmentInjector;

import app.follow.FollowGameFragmentInjector;

import app.export.DBImportFragmentHolder;
import app.export.ExportFragmentHolder;
import app.export.PreviousExportsHolder;

import app.lobby.RoomListFragmentInjector;

/**
 * To give a new fragment or dialog injection through this component, add its injector interface to
 * this list. Removing one takes its declared methods off this type, unless another listed
 * interface declares the same ones.
 */
public abstract class AllScreensMixin
        implements mf.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        rf.ComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        tf.GeneratedComponent,
        FollowGameFragmentInjector,
        sk.AIModelDownloadFragmentComponent,
        app.game.recycle.RemoteBoardFragmentInjector,
        ScrabbleBoardFragmentInjector,
        vk.GameChartDialogFragmentInjector,
        app.inject.endgame.EndGameFragmentInjector,
        app.export.ExportActionHolder,
        ExportFragmentHolder,
        DBImportFragmentHolder,
        PreviousExportsHolder,
        RoomListFragmentInjector,
        app.followers.FollowersRightsComponent,
        app.room.OnlineRoomFragmentInjector,
        bl.CreateRoomFragmentInjector,
        app.sessions.AddPlayersFragmentInjector,
        dl.DevOptionsFragmentInjector,
        app.gameresults.SessionManagementFragmentInjector,
        app.ui.game.GameFragmentInjector,
        jallalor.game.presenter.SettingsFragmentInjector,
        app.mvp.NewSessionFragmentInjector,
        NewRoundFragmentInjector,
        NewRoundDialogInjector,
        app.analysis.AnalysisFragmentInjector,
        app.analysis.AnalysisDetailFragmentInjector,
        ui.players.PlayersListFragmentInjector,
        ll.PlayerHistoryFragmentInjector,
        app.tiles.TilesFragmentInjector,
        nl.EndOfGameWarningInjector,
        nl.NewGameDialogInjector,
        nl.ResultsSharingInjector,
        ol.RulesFragmentInjector,
        scores.RemoteScoreBoardFragmentInjector,
        scores.ScoreBoardFragmentInjector,
        ql.BoardTypeDialogInjector,
        ql.DarkModeDialogInjector,
        ql.DefaultInputModeDialogInjector,
        ql.GameDictionaryDialogInjector,
        ql.GameTimerDialogInjector,
        ql.ScorePreferenceInjector,
        words.check.WordCheckFragmentInjector,
        app.camera.CameraFragmentInjector {
}
