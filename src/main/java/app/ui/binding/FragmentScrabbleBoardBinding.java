/*
 * Binds the board-history screen under a ConstraintLayout root: a HistoryScrabbleBoardView; start,
 * previous, next and end image views; a seek bar; round detail views; and a scores list. inflate
 * builds fragment_scrabble_board detached, optionally adds it to parent, and passes the root to
 * bind. bind resolves twelve ids in a fixed order and jumps to a single throw at the first absent
 * one. A constructed binding therefore has every field set and a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.HistoryScrabbleBoardView;
import net.weltanex.scrabbleassistant.R;

public final class FragmentScrabbleBoardBinding implements ViewBinding {
  /**
   * Named rootLayout rather than root. getRoot returns it typed as ConstraintLayout, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Read from board_time_controls. Several fields here differ from their ids: endButton uses end,
   * nextButton uses next, previousButton uses previous and startButton uses start.
   */
  @NonNull
  public final LinearLayoutCompat timeControls;

  /**
   * The lookup casts to HistoryScrabbleBoardView, so the view under board_view must be that class
   * or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final HistoryScrabbleBoardView boardView;

  @NonNull
  public final AppCompatImageView endButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final LinearLayoutCompat roundDetails;

  @NonNull
  public final LinearLayoutCompat roundLetters;

  @NonNull
  public final AppCompatTextView roundPlayer;

  @NonNull
  public final AppCompatTextView roundScore;

  @NonNull
  public final RecyclerView scores;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView startButton;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private FragmentScrabbleBoardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat timeControls, @NonNull HistoryScrabbleBoardView boardView,
      @NonNull AppCompatImageView endButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView previousButton, @NonNull LinearLayoutCompat roundDetails,
      @NonNull LinearLayoutCompat roundLetters, @NonNull AppCompatTextView roundPlayer,
      @NonNull AppCompatTextView roundScore, @NonNull RecyclerView scores,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView startButton) {
    this.rootLayout = rootLayout;
    this.timeControls = timeControls;
    this.boardView = boardView;
    this.endButton = endButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.roundDetails = roundDetails;
    this.roundLetters = roundLetters;
    this.roundPlayer = roundPlayer;
    this.roundScore = roundScore;
    this.scores = scores;
    this.seekBar = seekBar;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScrabbleBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape the root's layout parameters while attachment is left
    // to the flag below.
    View root = inflater.inflate(R.layout.fragment_scrabble_board, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrabbleBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // id is reassigned before each of the twelve lookups, so after a break it names the view
      // that was missing. For example, a layout lacking only seek_bar passes ten lookups, stops at
      // the eleventh, and the message names seek_bar.
      id = R.id.board_time_controls;
      LinearLayoutCompat timeControls = ViewBindings.findChildViewById(rootView, id);
      if (timeControls == null) {
        break missingId;
      }

      id = R.id.board_view;
      HistoryScrabbleBoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.end;
      AppCompatImageView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.round_details;
      LinearLayoutCompat roundDetails = ViewBindings.findChildViewById(rootView, id);
      if (roundDetails == null) {
        break missingId;
      }

      id = R.id.round_letters;
      LinearLayoutCompat roundLetters = ViewBindings.findChildViewById(rootView, id);
      if (roundLetters == null) {
        break missingId;
      }

      id = R.id.round_player;
      AppCompatTextView roundPlayer = ViewBindings.findChildViewById(rootView, id);
      if (roundPlayer == null) {
        break missingId;
      }

      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      id = R.id.scores;
      RecyclerView scores = ViewBindings.findChildViewById(rootView, id);
      if (scores == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // start is the last of the twelve checks, so it is reported only when every other id was
      // found.
      id = R.id.start;
      AppCompatImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a root of another type throws
      // ClassCastException, not the missing-view message.
      return new FragmentScrabbleBoardBinding((ConstraintLayout) rootView, timeControls, boardView,
          endButton, nextButton, previousButton, roundDetails, roundLetters, roundPlayer, roundScore,
          scores, seekBar, startButton);
    }
    // Reached only through a break; getResourceName converts the remembered id to its resource
    // name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
