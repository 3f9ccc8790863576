/*
 * Binds the custom_player_statistics_by_player_count layout, inflated directly into a caller's
 * parent so that the parent is the binding's root. inflate attaches the views and runs bind on
 * parent. bind looks up a SquarePieChart, four text views and an image view in a fixed order,
 * throws a NullPointerException naming the first one missing, and otherwise builds the binding
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import net.weltanex.belotescore.ui.custom.SquarePieChart;
import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPlayerStatisticsByPlayerCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from the id final_position_chart; the field name drops the final prefix, so searching
   * the layout for position_chart will not find it.
   */
  @NonNull
  public final SquarePieChart positionChart;

  @NonNull
  public final AppCompatTextView finalPositionLabel;

  @NonNull
  public final AppCompatTextView gamesWithNPlayers;

  /**
   * An image view found by id under the root; the binding holds it and sets no drawable.
   */
  @NonNull
  public final AppCompatImageView gamesWithNPlayersIcon;

  @NonNull
  public final AppCompatTextView maxScore;

  /**
   * maxScore and maxScoreLabel are separate text views under different ids; the binding writes
   * text to neither.
   */
  @NonNull
  public final AppCompatTextView maxScoreLabel;

  private CustomPlayerStatisticsByPlayerCountBinding(@NonNull View rootView,
      @NonNull SquarePieChart positionChart, @NonNull AppCompatTextView finalPositionLabel,
      @NonNull AppCompatTextView gamesWithNPlayers,
      @NonNull AppCompatImageView gamesWithNPlayersIcon, @NonNull AppCompatTextView maxScore,
      @NonNull AppCompatTextView maxScoreLabel) {
    this.rootView = rootView;
    this.positionChart = positionChart;
    this.finalPositionLabel = finalPositionLabel;
    this.gamesWithNPlayers = gamesWithNPlayers;
    this.gamesWithNPlayersIcon = gamesWithNPlayersIcon;
    this.maxScore = maxScore;
    this.maxScoreLabel = maxScoreLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerStatisticsByPlayerCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before inflation,
    // with the parameter name as message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater attaches the new views to parent; bind then runs on
    // parent, so getRoot returns the caller's view group.
    inflater.inflate(R.layout.custom_player_statistics_by_player_count, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomPlayerStatisticsByPlayerCountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The order is final_position_chart, final_position_label, games_with_n_players,
      // games_with_n_players_icon, max_score, max_score_label; with the chart and max_score both
      // absent, only the chart's id is reported.
      id = R.id.final_position_chart;
      // The cast throws ClassCastException if the view under this id is not a SquarePieChart.
      SquarePieChart positionChart = (SquarePieChart) ViewBindings.findChildViewById(rootView, id);
      if (positionChart == null) {
        break missingId;
      }

      id = R.id.final_position_label;
      AppCompatTextView finalPositionLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (finalPositionLabel == null) {
        break missingId;
      }

      id = R.id.games_with_n_players;
      AppCompatTextView gamesWithNPlayers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gamesWithNPlayers == null) {
        break missingId;
      }

      id = R.id.games_with_n_players_icon;
      AppCompatImageView gamesWithNPlayersIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gamesWithNPlayersIcon == null) {
        break missingId;
      }

      id = R.id.max_score;
      AppCompatTextView maxScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxScore == null) {
        break missingId;
      }

      id = R.id.max_score_label;
      AppCompatTextView maxScoreLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxScoreLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast to View cannot fail.
      return new CustomPlayerStatisticsByPlayerCountBinding((View) rootView, positionChart,
          finalPositionLabel, gamesWithNPlayers, gamesWithNPlayersIcon, maxScore, maxScoreLabel);
    }
    // The id from the failed lookup becomes its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
