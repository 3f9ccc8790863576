/*
 * Binds the views of the challenge dialog layout to typed fields, so callers need no lookups of
 * their own. inflate places the layout's views into a parent the caller supplies and then passes
 * that same parent to bind. bind looks up fourteen child views by resource ID in a fixed order.
 * Only when every lookup succeeds does it build an instance through the private constructor;
 * otherwise the first ID that finds nothing is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.belotescore.ui.custom.SimplePlayerSpinner;
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltySpinner;
import net.weltanex.scrabbleassistant.R;

public final class ChallengeDialogBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view a caller passes to bind, so it is typed
   * only as View and may also hold children other than the bound ones.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat buttons;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView challengedPlayer;

  @NonNull
  public final RecyclerView challengedWords;

  @NonNull
  public final AppCompatTextView challengedWordsTitle;

  @NonNull
  public final AppCompatTextView challengerPlayer;

  @NonNull
  public final SimplePlayerSpinner challengerPlayerSpinner;

  @NonNull
  public final AppCompatImageView configurationButton;

  @NonNull
  public final LinearLayoutCompat involvedPlayers;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final AppCompatTextView penaltyLabel;

  @NonNull
  public final PenaltySpinner penaltySpinner;

  @NonNull
  public final AppCompatTextView playersLabel;

  @NonNull
  public final AppCompatTextView validWordTitle;

  private ChallengeDialogBinding(@NonNull final View rootView,
      @NonNull final LinearLayoutCompat buttons, @NonNull final MaterialButton cancel,
      @NonNull final AppCompatTextView challengedPlayer,
      @NonNull final RecyclerView challengedWords,
      @NonNull final AppCompatTextView challengedWordsTitle,
      @NonNull final AppCompatTextView challengerPlayer,
      @NonNull final SimplePlayerSpinner challengerPlayerSpinner,
      @NonNull final AppCompatImageView configurationButton,
      @NonNull final LinearLayoutCompat involvedPlayers, @NonNull final MaterialButton ok,
      @NonNull final AppCompatTextView penaltyLabel,
      @NonNull final PenaltySpinner penaltySpinner,
      @NonNull final AppCompatTextView playersLabel,
      @NonNull final AppCompatTextView validWordTitle) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.challengedPlayer = challengedPlayer;
    this.challengedWords = challengedWords;
    this.challengedWordsTitle = challengedWordsTitle;
    this.challengerPlayer = challengerPlayer;
    this.challengerPlayerSpinner = challengerPlayerSpinner;
    this.configurationButton = configurationButton;
    this.involvedPlayers = involvedPlayers;
    this.ok = ok;
    this.penaltyLabel = penaltyLabel;
    this.penaltySpinner = penaltySpinner;
    this.playersLabel = playersLabel;
    this.validWordTitle = validWordTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails early with the parameter name
    // instead of failing somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so no separate addView is needed and the returned view is not used.
    inflater.inflate(R.layout.custom_challenge_dialog, parent);
    // The lookups then run against the whole of parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ChallengeDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step; after a break it still holds the ID that failed,
    // which the error path reads.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path;
    // lookup order decides which ID is named, e.g. with both cancel and ok missing, cancel is
    // reported because it is checked second.
    missingId: {
      id = R.id.buttons;
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.challenged_player;
      AppCompatTextView challengedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (challengedPlayer == null) {
        break missingId;
      }

      id = R.id.challenged_words;
      RecyclerView challengedWords = ViewBindings.findChildViewById(rootView, id);
      if (challengedWords == null) {
        break missingId;
      }

      id = R.id.challenged_words_title;
      AppCompatTextView challengedWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengedWordsTitle == null) {
        break missingId;
      }

      id = R.id.challenger_player;
      AppCompatTextView challengerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (challengerPlayer == null) {
        break missingId;
      }

      id = R.id.challenger_player_spinner;
      SimplePlayerSpinner challengerPlayerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (challengerPlayerSpinner == null) {
        break missingId;
      }

      id = R.id.configuration_button;
      AppCompatImageView configurationButton = ViewBindings.findChildViewById(rootView, id);
      if (configurationButton == null) {
        break missingId;
      }

      id = R.id.involved_players;
      LinearLayoutCompat involvedPlayers = ViewBindings.findChildViewById(rootView, id);
      if (involvedPlayers == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.penalty_label;
      AppCompatTextView penaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (penaltyLabel == null) {
        break missingId;
      }

      id = R.id.penalty_spinner;
      PenaltySpinner penaltySpinner = ViewBindings.findChildViewById(rootView, id);
      if (penaltySpinner == null) {
        break missingId;
      }

      id = R.id.players_label;
      AppCompatTextView playersLabel = ViewBindings.findChildViewById(rootView, id);
      if (playersLabel == null) {
        break missingId;
      }

      id = R.id.valid_word_title;
      AppCompatTextView validWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (validWordTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor, since several parameters share a type and a
      // swap would still compile.
      return new ChallengeDialogBinding(rootView, buttons, cancel, challengedPlayer,
          challengedWords, challengedWordsTitle, challengerPlayer, challengerPlayerSpinner,
          configurationButton, involvedPlayers, ok, penaltyLabel, penaltySpinner, playersLabel,
          validWordTitle);
    }
    // getResourceName turns the int ID into its package-qualified resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
