/*
 * Binds the score screen, rooted in a LinearLayoutCompat, to its four action icons, their four
 * labels, a center view, the action container and the score list. `inflate` creates the screen
 * detached, attaches it only on request, and binds the new root. `bind` looks up the ids in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. The
 * actions bar is not looked up by id at all: it is the root itself, so `actionsBar` and
 * `getRoot()` return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class ScrabbleScoreBinding implements ViewBinding {
  /**
   * Same object as `actionsBar`, since `bind` passes the one cast root to both parameters.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView actionChallenge;

  @NonNull
  public final AppCompatImageView actionDiscard;

  @NonNull
  public final AppCompatImageView actionEndGame;

  @NonNull
  public final AppCompatImageView actionPassRound;

  /**
   * Typed only as View, so no particular widget class is required for `center_item`.
   */
  @NonNull
  public final View centerItem;

  @NonNull
  public final AppCompatTextView challengeLabel;

  /**
   * Not found by id but taken from the root cast in `bind`. Changing its layout properties changes
   * the whole screen's root.
   */
  @NonNull
  public final LinearLayoutCompat actionsBar;

  @NonNull
  public final AppCompatTextView discardLabel;

  @NonNull
  public final AppCompatTextView endGameLabel;

  @NonNull
  public final ConstraintLayout gameActions;

  @NonNull
  public final AppCompatTextView passRoundLabel;

  /**
   * Looked up last, so it is reported only when every earlier view was found.
   */
  @NonNull
  public final RecyclerView scores;

  private ScrabbleScoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView actionChallenge, @NonNull AppCompatImageView actionDiscard,
      @NonNull AppCompatImageView actionEndGame, @NonNull AppCompatImageView actionPassRound,
      @NonNull View centerItem, @NonNull AppCompatTextView challengeLabel,
      @NonNull LinearLayoutCompat actionsBar, @NonNull AppCompatTextView discardLabel,
      @NonNull AppCompatTextView endGameLabel, @NonNull ConstraintLayout gameActions,
      @NonNull AppCompatTextView passRoundLabel, @NonNull RecyclerView scores) {
    this.rootView = rootView;
    this.actionChallenge = actionChallenge;
    this.actionDiscard = actionDiscard;
    this.actionEndGame = actionEndGame;
    this.actionPassRound = actionPassRound;
    this.centerItem = centerItem;
    this.challengeLabel = challengeLabel;
    this.actionsBar = actionsBar;
    this.discardLabel = discardLabel;
    this.endGameLabel = endGameLabel;
    this.gameActions = gameActions;
    this.passRoundLabel = passRoundLabel;
    this.scores = scores;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The parent may be null when attachToParent is false. It otherwise lends its layout parameters
   * to the new root.
   */
  @NonNull
  public static ScrabbleScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scrabble_score, parent, false);
    // Attaching with a separate `addView` keeps `root` as the screen's own root. A null parent
    // with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrabbleScoreBinding bind(@NonNull View rootView) {
    // Retains the id of the lookup in progress so that, after a `break`, the failing id can be
    // named.
    int id;
    missingId: {
      id = R.id.action_challenge;
      AppCompatImageView actionChallenge = ViewBindings.findChildViewById(rootView, id);
      if (actionChallenge == null) {
        break missingId;
      }

      id = R.id.action_discard;
      AppCompatImageView actionDiscard = ViewBindings.findChildViewById(rootView, id);
      if (actionDiscard == null) {
        break missingId;
      }

      id = R.id.action_end_game;
      AppCompatImageView actionEndGame = ViewBindings.findChildViewById(rootView, id);
      if (actionEndGame == null) {
        break missingId;
      }

      id = R.id.action_pass_round;
      AppCompatImageView actionPassRound = ViewBindings.findChildViewById(rootView, id);
      if (actionPassRound == null) {
        break missingId;
      }

      id = R.id.center_item;
      View centerItem = ViewBindings.findChildViewById(rootView, id);
      if (centerItem == null) {
        break missingId;
      }

      id = R.id.challenge_label;
      AppCompatTextView challengeLabel = ViewBindings.findChildViewById(rootView, id);
      if (challengeLabel == null) {
        break missingId;
      }

      // Cast midway through the lookups. A root that is not a LinearLayoutCompat throws a
      // ClassCastException here, before `discard_label` and later ids are checked. So for such a
      // root, missing later views are never reported as missing ids.
      LinearLayoutCompat actionsBar = (LinearLayoutCompat) rootView;

      id = R.id.discard_label;
      AppCompatTextView discardLabel = ViewBindings.findChildViewById(rootView, id);
      if (discardLabel == null) {
        break missingId;
      }

      id = R.id.end_game_label;
      AppCompatTextView endGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (endGameLabel == null) {
        break missingId;
      }

      id = R.id.game_actions;
      ConstraintLayout gameActions = ViewBindings.findChildViewById(rootView, id);
      if (gameActions == null) {
        break missingId;
      }

      id = R.id.pass_round_label;
      AppCompatTextView passRoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (passRoundLabel == null) {
        break missingId;
      }

      id = R.id.scores;
      RecyclerView scores = ViewBindings.findChildViewById(rootView, id);
      if (scores == null) {
        break missingId;
      }

      // All eleven id lookups succeeded. The same cast root fills both the root and `actionsBar`.
      return new ScrabbleScoreBinding((LinearLayoutCompat) rootView, actionChallenge, actionDiscard,
          actionEndGame, actionPassRound, centerItem, challengeLabel, actionsBar, discardLabel,
          endGameLabel, gameActions, passRoundLabel, scores);
    }
    // Resolves the failing id to a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
