/*
 * Declares one void inject method for each of a long list of target types, and extends a_2. A
 * caller chooses a method only through the declared type of the argument it passes, so a target
 * type is reachable through this interface only if it has its own signature here or in a_2.
 * Methods marked @Override are also declared in a_2 or one of its supertypes, and the unmarked
 * ones exist only here. Any concrete class implementing this interface has to define every one of
 * these methods as well as those inherited from a_2.
 */
package net.weltanex.belotescore.internal.components;

import ad.d_2;
import ad.i_2;

import bd.f_2;

import cd.g_2;

import db.n_2;
import db.p_2;
import db.r_2;
import db.t_2;

import dd.c_2;

import fd.e_2;

import gd.h_2;

import jd.b0_2;
import jd.e0_2;
import jd.j_2;
import jd.r0_2;
import jd.x_2;

import nc.k_2;
import nc.o_2;

import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer;
import net.weltanex.belotescore.ui.activity.ScorePromoteFragment;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteMultiScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import net.weltanex.belotescore.ui.custom.ChallengeDialogView;
import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardView;
import net.weltanex.belotescore.ui.custom.HistoryScrabbleBoardView;
import net.weltanex.belotescore.ui.custom.LanguageTileDetails;
import net.weltanex.belotescore.ui.custom.NewGameConfirmationView;
import net.weltanex.belotescore.ui.custom.PenaltyMalusBonusConfigurationView;
import net.weltanex.belotescore.ui.custom.ScrabbleLanguageValuesSpinner;
import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextView;
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyCell;
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyDropdownCell;
import net.weltanex.belotescore.ui.custom.settings.ChessStyleTimerSelector;
import net.weltanex.belotescore.ui.custom.settings.PerTurnTimerSelector;
import net.weltanex.belotescore.ui.custom.settings.TimersConfiguration;
import net.weltanex.belotescore.ui.fragment.board.RemoteBoardFragment;
import net.weltanex.belotescore.ui.fragment.board.ScrabbleBoardFragment;
import net.weltanex.belotescore.ui.fragment.chart.GameChartDialogFragment;
import net.weltanex.belotescore.ui.fragment.endgame.EndGameFragment;
import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment;
import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment;
import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment;
import net.weltanex.belotescore.ui.fragment.followingrequest.FollowingRequestConsentFragment;
import net.weltanex.belotescore.ui.fragment.followmoreroom.FollowMoreRoomFragment;
import net.weltanex.belotescore.ui.fragment.gamebroadcast.GameBroadcastFragment;
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;
import net.weltanex.belotescore.ui.fragment.gamesummary.GameSummaryFragment;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment;
import net.weltanex.belotescore.ui.fragment.newround.NewRoundHorizontalFragment;
import net.weltanex.belotescore.ui.fragment.newround.NewRoundVerticalFragment;
import net.weltanex.belotescore.ui.fragment.player.PlayerBestMovesFragment;
import net.weltanex.belotescore.ui.fragment.player.PlayerStatisticsFragment;
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment;
import net.weltanex.belotescore.ui.fragment.remainingtilesselection.RemainingTilesSelectionFragment;
import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsFragment;
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment;
import net.weltanex.belotescore.ui.fragment.scoreboardformulti.RemoteScoreBoardForMultiFragment;
import net.weltanex.belotescore.ui.fragment.scores.RemoteScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.scores.ScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.settings.BoardTypeDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.DarkModeDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.GameTimerDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.ScorePreferenceFragment;

import pb.a_2;

import qc.m_2;

import vb.q_2;
import vb.v_2;

public interface ApplicationComponent extends a_2 {
    /**
     * The compiler picks an overload from the argument's declared type, not its runtime class. A
     * caller that holds the target through a supertype reference gets a compile error unless some
     * overload accepts that supertype. A call also fails as ambiguous if the argument's type fits
     * two overloads and neither parameter type is more specific than the other.
     */
    void inject(n_2 nextRoundHintViewHolder);
    void inject(r_2 scrabbleBoardViewRoundHintViewHolder);
    void inject(i_2 scrabbleBoardViewRoundViewHolder);
    @Override
    void inject(p_2 roundStatViewHolder);
    void inject(d_2 playerLineViewHolder);
    void inject(t_2 scrabbleBoardViewRoundStatViewHolder);
    /**
     * This type is written fully qualified because the simple name p_2 is already imported from
     * db, and both cannot be imported. Every other fully qualified parameter type in this
     * interface is written that way for the same reason: its simple name is already taken by one
     * of the imports above.
     */
    void inject(gd.p_2 jokerMoveViewHolder);
    void inject(g_2 scrabblePlayerLineViewHolder);
    void inject(f_2 bestMoveViewHolder);
    void inject(jd.h_2 challengingMoveViewHolder);
    @Override
    void inject(rd.r_2 standardScrabbleDrawableTiles);
    void inject(xa.h_2 tokenDiffViewHolder);
    @Override
    void inject(ub.g_2 characterSetRowRackViewHolder);
    @Override
    void inject(ub.c_2 rackViewHolder);
    void inject(k_2 tokenResultLayoutViewHolder);
    void inject(h_2 extraMoveRackesultViewHolder);
    void inject(v_2 scrabbleLinesViewHolder);
    @Override
    void inject(q_2 gamePlayersScoreViewHolder);
    @Override
    void inject(e_2 extraMoveStatsViewHolder);
    void inject(r0_2 trainingMovesInGameViewHolder);
    @Override
    void inject(x_2 scrabbleBoardViewTokenViewHolder);
    @Override
    void inject(kd.h_2 scrabbleVisualizerTileUnionRoundViewHolder);
    /**
     * vb.b0_2 and the imported jd.b0_2 share a simple name but are distinct types. This method and
     * the one taking b0_2 are therefore separate overloads, and a call selects between them only
     * by the argument's declared type.
     */
    void inject(vb.b0_2 scrabbleLinesViewLine5ViewHolder);
    @Override
    void inject(c_2 extraMoveAbilityViewHolder);
    @Override
    void inject(b0_2 chipHolder);
    @Override
    void inject(e0_2 larpChipHolder);
    @Override
    void inject(id.c_2 playerStatViewHolder);
    @Override
    void inject(sc.d_2 removeAdsFragment);
    @Override
    void inject(m_2 removeAdsFragmentCompat);
    @Override
    void inject(xc.c_2 gameHistoryFragment);
    @Override
    void inject(qc.e_2 scoreSettingsPreferenceFragment);
    @Override
    void inject(xc.g_2 newGameFragment);

    @Override
    void inject(uc.d_2 scoreBoardFragment);

    void inject(oc.g_2 scoreBoardForMultiFragment);


    @Override
    void inject(rc.i_2 gameItemViewHolder);
    /**
     * Parameter names play no part in overload resolution. This method, the one taking uc.d_2 and
     * the one taking ScoreBoardFragment all use the same parameter name, but each is chosen only
     * when the argument's declared type matches its own parameter type.
     */
    void inject(pc.g_2 scoreBoardFragment);


    @Override
    void inject(vc.e_2 statsViewHolder);

    @Override
    void inject(yc.f_2 loginFragment);

    /**
     * The parameter name target says nothing about the type. Here j_2 resolves to the jd import,
     * and o_2 resolves to the nc import.
     */
    void inject(j_2 target);
    void inject(o_2 target);
    @Override
    void inject(ScoreApp scoreApp);
    void inject(PlayerRoundTimer playerRoundTimer);
    @Override
    void inject(ScorePromoteFragment scorePromoteFragment);
    @Override
    void inject(GameManagementActivity gameManagementActivity);
    void inject(PlayerStatisticsActivity playerStatisticsActivity);
    @Override
    void inject(RemoteMultiScoreBoardActivity remoteMultiScoreBoardActivity);
    @Override
    void inject(RemoteScoreBoardActivity remoteScoreBoardActivity);
    @Override
    void inject(ScoreBoardActivity scoreBoardActivity);
    void inject(ChallengeDialogView challengeDialogView);
    void inject(EditableScrabbleBoardView editableScrabbleBoardView);
    void inject(HistoryScrabbleBoardView historyScrabbleBoardView);
    void inject(LanguageTileDetails languageTileDetails);
    void inject(NewGameConfirmationView newGameConfirmationView);
    void inject(PenaltyMalusBonusConfigurationView penaltyMalusBonusConfigurationView);
    void inject(ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner);
    @Override
    void inject(StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView);
    void inject(PenaltyCell penaltyCell);
    void inject(PenaltyDropdownCell penaltyDropdownCell);
    void inject(ChessStyleTimerSelector chessStyleTimerSelector);
    void inject(PerTurnTimerSelector perTurnTimerSelector);
    void inject(TimersConfiguration timersConfiguration);
    /**
     * Unmarked declarations such as this one belong only to this interface. A type that implements
     * a_2 alone has no such method.
     */
    void inject(RemoteBoardFragment remoteBoardFragment);
    void inject(ScrabbleBoardFragment scrabbleBoardFragment);
    void inject(GameChartDialogFragment gameChartDialogFragment);
    void inject(EndGameFragment endGameFragment);
    @Override
    void inject(DBExportFragment dbExportFragment);
    @Override
    void inject(DBImportFragment dbImportFragment);
    @Override
    void inject(GamesFollowingFragment gamesFollowingFragment);
    @Override
    void inject(FollowingRequestConsentFragment followingRequestConsentFragment);
    @Override
    void inject(FollowMoreRoomFragment followMoreRoomFragment);
    @Override
    void inject(GameBroadcastFragment gameBroadcastFragment);
    @Override
    void inject(GameManagementFragment gameManagementFragment);
    void inject(GameSummaryFragment gameSummaryFragment);
    @Override
    void inject(GameHistoryFragment gameHistoryFragment);
    @Override
    void inject(NewGameFragment newGameFragment);
    void inject(NewRoundHorizontalFragment newRoundHorizontalFragment);
    void inject(NewRoundVerticalFragment newRoundVerticalFragment);
    void inject(PlayerBestMovesFragment playerBestMovesFragment);
    void inject(PlayerStatisticsFragment playerStatisticsFragment);
    void inject(PlayersFragment playersFragment);
    void inject(RemainingTilesSelectionFragment remainingTilesSelectionFragment);
    /**
     * This overload is separate from the one taking sc.d_2, whose parameter has the same name.
     * Which of the two runs depends only on the declared type of the argument.
     */
    @Override
    void inject(RemoveAdsFragment removeAdsFragment);
    @Override
    void inject(RulesFragment rulesFragment);
    @Override
    void inject(RemoteScoreBoardForMultiFragment remoteScoreBoardForMultiFragment);
    void inject(RemoteScoreBoardFragment remoteScoreBoardFragment);
    void inject(ScoreBoardFragment scoreBoardFragment);
    void inject(BoardTypeDialogFragmentCompat boardTypeDialogFragmentCompat);
    @Override
    void inject(DarkModeDialogFragmentCompat darkModeDialogFragmentCompat);
    void inject(GameTimerDialogFragmentCompat gameTimerDialogFragmentCompat);
    @Override
    void inject(ScorePreferenceFragment scorePreferenceFragment);
    /**
     * All parameter types from here to the end are fully qualified. sb.d_2 and tc.d_2 are distinct
     * types and so distinct overloads, and the same holds for wc.f_2 and zc.f_2.
     */
    @Override
    void inject(sb.d_2 target);
    void inject(tb.a_2 target);
    @Override
    void inject(tc.d_2 target);
    void inject(wc.f_2 target);
    void inject(zc.f_2 target);
}
