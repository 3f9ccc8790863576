/*
 * Gives typed access to the views of the cell_game_history layout so callers skip repeated id
 * lookups. inflate builds the layout detached, adds it to the parent only on request, and hands
 * the new root to bind. bind finds seven required children, casts the root to a card, and builds
 * the instance through the private constructor; every reference is final, so a binding stays tied
 * to the one view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellGameHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated cell; getRoot returns it typed as a card, so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView finished;

  @NonNull
  public final AppCompatTextView gameDate;

  /**
   * Bound from the id game_history_players_recycler_view; the field name drops the game_history
   * prefix.
   */
  @NonNull
  public final RecyclerView playersRecyclerView;

  /**
   * Found among the root's descendants, so it is a view inside the card, not the card root itself.
   */
  @NonNull
  public final ConstraintLayout historyCell;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final AppCompatImageView scoreBoard;

  private CellGameHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView finished, @NonNull AppCompatTextView gameDate,
      @NonNull RecyclerView playersRecyclerView, @NonNull ConstraintLayout historyCell,
      @NonNull AppCompatImageView more, @NonNull FrameLayout moreContainer,
      @NonNull AppCompatImageView scoreBoard) {
    this.rootView = rootView;
    this.finished = finished;
    this.gameDate = gameDate;
    this.playersRecyclerView = playersRecyclerView;
    this.historyCell = historyCell;
    this.more = more;
    this.moreContainer = moreContainer;
    this.scoreBoard = scoreBoard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type without adding the view, so the addView below is the only place the view gets
    // attached.
    View root = inflater.inflate(R.layout.cell_game_history, parent, false);
    // Even when attached, bind runs on the new root, not on parent, so lookups never reach the
    // parent's other children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGameHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found; for example, if game_date and score_board are both absent, only game_date is
      // reported.
      id = R.id.finished;
      AppCompatImageView finished = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (finished == null) {
        break missingId;
      }

      id = R.id.game_date;
      AppCompatTextView gameDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.game_history_players_recycler_view;
      RecyclerView playersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (playersRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_cell;
      ConstraintLayout historyCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyCell == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_container;
      FrameLayout moreContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.score_board;
      AppCompatImageView scoreBoard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (scoreBoard == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a MaterialCardView.
      return new CellGameHistoryBinding((MaterialCardView) rootView, finished, gameDate,
          playersRecyclerView, historyCell, more, moreContainer, scoreBoard);
    }
    // getResourceName gives the full name in the form package:id/entry, so the exception message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
