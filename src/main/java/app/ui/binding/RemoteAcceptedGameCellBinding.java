/*
 * Binds a list cell for an accepted remote game: a FrameLayout root holding a click area, a close
 * image in its container, a finished image, a date text, a players RecyclerView, a
 * ConstraintLayout history cell and a score-board image. Two inflate overloads create the root,
 * and the one-argument form delegates with no parent and no attaching. bind then finds all eight
 * children in a fixed order and throws a NullPointerException naming the first one missing. It
 * casts the root to FrameLayout only after every lookup has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemoteAcceptedGameCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any kind with id click_view satisfies the lookup.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final AppCompatImageView finished;

  @NonNull
  public final AppCompatTextView gameDate;

  @NonNull
  public final RecyclerView gameHistoryPlayersRecyclerView;

  @NonNull
  public final ConstraintLayout historyCell;

  @NonNull
  public final AppCompatImageView scoreBoard;

  private RemoteAcceptedGameCellBinding(@NonNull FrameLayout rootView, @NonNull View clickView,
      @NonNull AppCompatImageView close, @NonNull FrameLayout closeContainer,
      @NonNull AppCompatImageView finished, @NonNull AppCompatTextView gameDate,
      @NonNull RecyclerView gameHistoryPlayersRecyclerView,
      @NonNull ConstraintLayout historyCell, @NonNull AppCompatImageView scoreBoard) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.close = close;
    this.closeContainer = closeContainer;
    this.finished = finished;
    this.gameDate = gameDate;
    this.gameHistoryPlayersRecyclerView = gameHistoryPlayersRecyclerView;
    this.historyCell = historyCell;
    this.scoreBoard = scoreBoard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteAcceptedGameCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the inflater has no parent to build the root's
    // layout params from; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteAcceptedGameCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached even when parent is given; adding it is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.cell_remote_accepted_game, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteAcceptedGameCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if game_date and score_board are both absent, the first four lookups pass, the
    // block exits at game_date and only that id is reported.
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.finished;
      AppCompatImageView finished = ViewBindings.findChildViewById(rootView, id);
      if (finished == null) {
        break missingId;
      }

      id = R.id.game_date;
      AppCompatTextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.game_history_players_recycler_view;
      RecyclerView gameHistoryPlayersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryPlayersRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_cell;
      ConstraintLayout historyCell = ViewBindings.findChildViewById(rootView, id);
      if (historyCell == null) {
        break missingId;
      }

      id = R.id.score_board;
      AppCompatImageView scoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoard == null) {
        break missingId;
      }

      // The cast comes last, so a non-FrameLayout root throws ClassCastException only after all
      // eight children were found.
      return new RemoteAcceptedGameCellBinding((FrameLayout) rootView, clickView, close,
          closeContainer, finished, gameDate, gameHistoryPlayersRecyclerView, historyCell,
          scoreBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
