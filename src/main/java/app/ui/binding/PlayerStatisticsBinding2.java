/*
 * Holds typed references to the views of the fragment_player_statistics screen, rooted in a
 * NestedScrollView: per-turn values, statistics blocks for two, three and four players with
 * separators, and opponent score and victory lists with their labels. inflate builds the tree
 * against a parent without attaching it, optionally adds it, then calls bind. bind resolves
 * seventeen ids in alphabetical order and aborts on the first absent one, so callers receive
 * either a complete holder or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.belotescore.ui.custom.stats.PlayerStatisticsByPlayerCountView;
import net.weltanex.scrabbleassistant.R;

public final class PlayerStatisticsBinding2 implements ViewBinding {
  private final NestedScrollView root;

  public final LinearLayoutCompat perTurnStatsContainer;

  public final RecyclerView playerScoresAgainstOpponents;

  public final AppCompatTextView playerScoresAgainstOpponentsLabel;

  public final AppCompatTextView playerScoresAgainstOpponentsPlayerLabel;

  public final AppCompatTextView pointsPerTurnValue;

  /**
   * The three statistics blocks share one view type and differ only by the id each is bound from,
   * so swapping those ids in the layout would silently swap which block each field drives.
   */
  public final PlayerStatisticsByPlayerCountView statsFourPlayers;

  /**
   * Typed as plain View, so any view carrying the separator id matches and only its presence is
   * checked.
   */
  public final View statsSeparator1;

  public final View statsSeparator2;

  public final PlayerStatisticsByPlayerCountView statsThreePlayers;

  public final PlayerStatisticsByPlayerCountView statsTwoPlayers;

  public final AppCompatTextView successWhenPlayerTookLabel;

  public final AppCompatTextView successWhenTeamTookLabel;

  public final AppCompatTextView tilesCountPerTurnValue;

  public final RecyclerView victoriesAgainstOpponents;

  /**
   * Bound in addition to the victories list it is named after, so both the card and the list
   * inside it are reachable.
   */
  public final MaterialCardView victoriesAgainstOpponentsContainer;

  public final AppCompatTextView victoriesAgainstOpponentsLabel;

  public final AppCompatTextView victoriesAgainstOpponentsTieLabel;

  /**
   * Takes the seventeen children in field order; the arguments are positional and several share a
   * type, so reordering them at the call in bind would still compile yet wire views to the wrong
   * fields.
   */
  private PlayerStatisticsBinding2(NestedScrollView rootView,
      LinearLayoutCompat perTurnStatsContainer,
      RecyclerView playerScoresAgainstOpponents,
      AppCompatTextView playerScoresAgainstOpponentsLabel,
      AppCompatTextView playerScoresAgainstOpponentsPlayerLabel,
      AppCompatTextView pointsPerTurnValue,
      PlayerStatisticsByPlayerCountView statsFourPlayers, View statsSeparator1,
      View statsSeparator2, PlayerStatisticsByPlayerCountView statsThreePlayers,
      PlayerStatisticsByPlayerCountView statsTwoPlayers,
      AppCompatTextView successWhenPlayerTookLabel,
      AppCompatTextView successWhenTeamTookLabel,
      AppCompatTextView tilesCountPerTurnValue,
      RecyclerView victoriesAgainstOpponents,
      MaterialCardView victoriesAgainstOpponentsContainer,
      AppCompatTextView victoriesAgainstOpponentsLabel,
      AppCompatTextView victoriesAgainstOpponentsTieLabel) {
    this.root = rootView;
    this.perTurnStatsContainer = perTurnStatsContainer;
    this.playerScoresAgainstOpponents = playerScoresAgainstOpponents;
    this.playerScoresAgainstOpponentsLabel = playerScoresAgainstOpponentsLabel;
    this.playerScoresAgainstOpponentsPlayerLabel = playerScoresAgainstOpponentsPlayerLabel;
    this.pointsPerTurnValue = pointsPerTurnValue;
    this.statsFourPlayers = statsFourPlayers;
    this.statsSeparator1 = statsSeparator1;
    this.statsSeparator2 = statsSeparator2;
    this.statsThreePlayers = statsThreePlayers;
    this.statsTwoPlayers = statsTwoPlayers;
    this.successWhenPlayerTookLabel = successWhenPlayerTookLabel;
    this.successWhenTeamTookLabel = successWhenTeamTookLabel;
    this.tilesCountPerTurnValue = tilesCountPerTurnValue;
    this.victoriesAgainstOpponents = victoriesAgainstOpponents;
    this.victoriesAgainstOpponentsContainer = victoriesAgainstOpponentsContainer;
    this.victoriesAgainstOpponentsLabel = victoriesAgainstOpponentsLabel;
    this.victoriesAgainstOpponentsTieLabel = victoriesAgainstOpponentsTieLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static PlayerStatisticsBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout parameters while
    // leaving attachment to the flag; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_player_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root, not the parent, is bound, so lookups stay inside this screen's tree.
    return bind(root);
  }

  public static PlayerStatisticsBinding2 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      // The first null breaks out, so the exception names the earliest missing id in this order; a
      // layout missing both stats_two_players and tiles_count_per_turn_value reports
      // stats_two_players.
      id = R.id.per_turn_stats_container;
      LinearLayoutCompat perTurnStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (perTurnStatsContainer == null) {
        break missingId;
      }

      id = R.id.player_scores_against_opponents;
      RecyclerView playerScoresAgainstOpponents = ViewBindings.findChildViewById(rootView, id);
      if (playerScoresAgainstOpponents == null) {
        break missingId;
      }

      id = R.id.player_scores_against_opponents_label;
      // The declared type drives the generic return, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException here rather than with the missing-view
      // message.
      AppCompatTextView playerScoresAgainstOpponentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerScoresAgainstOpponentsLabel == null) {
        break missingId;
      }

      id = R.id.player_scores_against_opponents_player_label;
      AppCompatTextView playerScoresAgainstOpponentsPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerScoresAgainstOpponentsPlayerLabel == null) {
        break missingId;
      }

      id = R.id.points_per_turn_value;
      AppCompatTextView pointsPerTurnValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsPerTurnValue == null) {
        break missingId;
      }

      id = R.id.stats_four_players;
      PlayerStatisticsByPlayerCountView statsFourPlayers = ViewBindings.findChildViewById(rootView, id);
      if (statsFourPlayers == null) {
        break missingId;
      }

      id = R.id.stats_separator_1;
      View statsSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (statsSeparator1 == null) {
        break missingId;
      }

      id = R.id.stats_separator_2;
      View statsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (statsSeparator2 == null) {
        break missingId;
      }

      id = R.id.stats_three_players;
      PlayerStatisticsByPlayerCountView statsThreePlayers = ViewBindings.findChildViewById(rootView, id);
      if (statsThreePlayers == null) {
        break missingId;
      }

      id = R.id.stats_two_players;
      PlayerStatisticsByPlayerCountView statsTwoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (statsTwoPlayers == null) {
        break missingId;
      }

      id = R.id.success_when_player_took_label;
      AppCompatTextView successWhenPlayerTookLabel = ViewBindings.findChildViewById(rootView, id);
      if (successWhenPlayerTookLabel == null) {
        break missingId;
      }

      id = R.id.success_when_team_took_label;
      AppCompatTextView successWhenTeamTookLabel = ViewBindings.findChildViewById(rootView, id);
      if (successWhenTeamTookLabel == null) {
        break missingId;
      }

      id = R.id.tiles_count_per_turn_value;
      AppCompatTextView tilesCountPerTurnValue = ViewBindings.findChildViewById(rootView, id);
      if (tilesCountPerTurnValue == null) {
        break missingId;
      }

      id = R.id.victories_against_opponents;
      RecyclerView victoriesAgainstOpponents = ViewBindings.findChildViewById(rootView, id);
      if (victoriesAgainstOpponents == null) {
        break missingId;
      }

      id = R.id.victories_against_opponents_container;
      MaterialCardView victoriesAgainstOpponentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (victoriesAgainstOpponentsContainer == null) {
        break missingId;
      }

      id = R.id.victories_against_opponents_label;
      AppCompatTextView victoriesAgainstOpponentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (victoriesAgainstOpponentsLabel == null) {
        break missingId;
      }

      id = R.id.victories_against_opponents_tie_label;
      AppCompatTextView victoriesAgainstOpponentsTieLabel = ViewBindings.findChildViewById(rootView, id);
      if (victoriesAgainstOpponentsTieLabel == null) {
        break missingId;
      }

      // The root cast comes after all children are found, so a layout whose top element is not a
      // NestedScrollView passes every lookup and then throws ClassCastException instead of the
      // missing-view error.
      return new PlayerStatisticsBinding2((NestedScrollView) rootView, perTurnStatsContainer,
          playerScoresAgainstOpponents, playerScoresAgainstOpponentsLabel,
          playerScoresAgainstOpponentsPlayerLabel, pointsPerTurnValue, statsFourPlayers,
          statsSeparator1, statsSeparator2, statsThreePlayers, statsTwoPlayers,
          successWhenPlayerTookLabel, successWhenTeamTookLabel, tilesCountPerTurnValue,
          victoriesAgainstOpponents, victoriesAgainstOpponentsContainer,
          victoriesAgainstOpponentsLabel, victoriesAgainstOpponentsTieLabel);
    }
    // getResourceName gives the package:type/entry form, so a missing separator produces a message
    // ending in id/stats_separator_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
