/*
 * Gives typed access to a list cell for a round with a successful challenge: a round score text, a
 * row of round words and the horizontal scroll view around it, under a LinearLayoutCompat root.
 * inflate builds the cell without attaching it, adds it to parent only when asked, and then bind
 * finds the three views by id and casts the root. bind throws on the first missing id, so a built
 * binding holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class RoundSuccessfulChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView roundScore;

  /**
   * Kept apart from roundWordsScrollview, so callers can change the word row and scroll the view
   * that holds it separately.
   */
  @NonNull
  public final LinearLayoutCompat roundWords;

  @NonNull
  public final HorizontalScrollView roundWordsScrollview;

  private RoundSuccessfulChallengeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView roundScore, @NonNull LinearLayoutCompat roundWords,
      @NonNull HorizontalScrollView roundWordsScrollview) {
    this.rootView = rootView;
    this.roundScore = roundScore;
    this.roundWords = roundWords;
    this.roundWordsScrollview = roundWordsScrollview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundSuccessfulChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the cell is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cell_player_round_successful_challenge, parent, false);
    // A true value with a null parent fails at addView, so callers pass a parent whenever they ask
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundSuccessfulChallengeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run as round_score, round_words, round_words_scrollview; the first null result
    // leaves the block with id set to that view.
    missingId: {
      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      id = R.id.round_words;
      LinearLayoutCompat roundWords = ViewBindings.findChildViewById(rootView, id);
      if (roundWords == null) {
        break missingId;
      }

      id = R.id.round_words_scrollview;
      // The result is cast to HorizontalScrollView on assignment, so a view with this id of
      // another class throws ClassCastException here.
      HorizontalScrollView roundWordsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (roundWordsScrollview == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast can still fail if the root is
      // not a LinearLayoutCompat.
      return new RoundSuccessfulChallengeBinding((LinearLayoutCompat) rootView, roundScore,
          roundWords, roundWordsScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, however many views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
