/*
 * Inflates the fragment_game_summary layout, rooted at a MaterialCardView, and binds twenty-three
 * public fields, one of which is the root card itself: a best-move title and list, a close
 * container, share and speak buttons, a podium, and four position slots each with a layout, name,
 * picture and score. inflate builds the tree detached, attaches it only when asked, and passes the
 * new root to bind. bind resolves the views in declaration order, stopping at the first missing
 * one, and the private constructor stores them all, so any returned instance has every field
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

public final class GameSummaryBinding implements ViewBinding {
  /**
   * Same object as card; kept as the ViewBinding root returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView bestMoveTitle;

  /**
   * Only the reference is held; the binding sets no adapter or data on it.
   */
  @NonNull
  public final RecyclerView bestMoves;

  @NonNull
  public final FrameLayout closeContainer;

  /**
   * Not a child lookup: bind fills this with rootView, so card and getRoot() are the same object
   * and a change to one is a change to the other.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The share and speak buttons are bound as AppCompatImageButton; the binding attaches no click
   * handling to them.
   */
  @NonNull
  public final AppCompatImageButton endGameShare;

  @NonNull
  public final AppCompatImageButton endGameSpeak;

  /**
   * Each of the four position slots is bound as a LinearLayoutCompat plus separate name, picture
   * and score views; all sixteen must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat firstPosition;

  @NonNull
  public final AppCompatTextView firstPositionName;

  @NonNull
  public final AppCompatImageView firstPositionPicture;

  @NonNull
  public final AppCompatTextView firstPositionScore;

  @NonNull
  public final LinearLayoutCompat fourthPosition;

  @NonNull
  public final AppCompatTextView fourthPositionName;

  @NonNull
  public final AppCompatImageView fourthPositionPicture;

  @NonNull
  public final AppCompatTextView fourthPositionScore;

  /**
   * Looked up like the others; because findChildViewById searches every descendant of the root's
   * children, bind does not depend on where the podium sits in the tree.
   */
  @NonNull
  public final LinearLayoutCompat podium;

  @NonNull
  public final LinearLayoutCompat secondPosition;

  @NonNull
  public final AppCompatTextView secondPositionName;

  @NonNull
  public final AppCompatImageView secondPositionPicture;

  @NonNull
  public final AppCompatTextView secondPositionScore;

  @NonNull
  public final LinearLayoutCompat thirdPosition;

  @NonNull
  public final AppCompatTextView thirdPositionName;

  @NonNull
  public final AppCompatImageView thirdPositionPicture;

  @NonNull
  public final AppCompatTextView thirdPositionScore;

  /**
   * Parameters mirror the field order; the constructor only assigns them, with no checks, and is
   * reached solely from bind after every lookup succeeded.
   */
  private GameSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView bestMoveTitle, @NonNull RecyclerView bestMoves,
      @NonNull FrameLayout closeContainer, @NonNull MaterialCardView card,
      @NonNull AppCompatImageButton endGameShare, @NonNull AppCompatImageButton endGameSpeak,
      @NonNull LinearLayoutCompat firstPosition, @NonNull AppCompatTextView firstPositionName,
      @NonNull AppCompatImageView firstPositionPicture,
      @NonNull AppCompatTextView firstPositionScore,
      @NonNull LinearLayoutCompat fourthPosition, @NonNull AppCompatTextView fourthPositionName,
      @NonNull AppCompatImageView fourthPositionPicture,
      @NonNull AppCompatTextView fourthPositionScore, @NonNull LinearLayoutCompat podium,
      @NonNull LinearLayoutCompat secondPosition, @NonNull AppCompatTextView secondPositionName,
      @NonNull AppCompatImageView secondPositionPicture,
      @NonNull AppCompatTextView secondPositionScore, @NonNull LinearLayoutCompat thirdPosition,
      @NonNull AppCompatTextView thirdPositionName,
      @NonNull AppCompatImageView thirdPositionPicture,
      @NonNull AppCompatTextView thirdPositionScore) {
    this.rootView = rootView;
    this.bestMoveTitle = bestMoveTitle;
    this.bestMoves = bestMoves;
    this.closeContainer = closeContainer;
    this.card = card;
    this.endGameShare = endGameShare;
    this.endGameSpeak = endGameSpeak;
    this.firstPosition = firstPosition;
    this.firstPositionName = firstPositionName;
    this.firstPositionPicture = firstPositionPicture;
    this.firstPositionScore = firstPositionScore;
    this.fourthPosition = fourthPosition;
    this.fourthPositionName = fourthPositionName;
    this.fourthPositionPicture = fourthPositionPicture;
    this.fourthPositionScore = fourthPositionScore;
    this.podium = podium;
    this.secondPosition = secondPosition;
    this.secondPositionName = secondPositionName;
    this.secondPositionPicture = secondPositionPicture;
    this.secondPositionScore = secondPositionScore;
    this.thirdPosition = thirdPosition;
    this.thirdPositionName = thirdPositionName;
    this.thirdPositionPicture = thirdPositionPicture;
    this.thirdPositionScore = thirdPositionScore;
  }

  /**
   * Returns the card type directly so callers need no cast; the same instance is also exposed as
   * card.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root itself rather than the parent, so bind
    // receives the MaterialCardView it casts.
    View root = inflater.inflate(R.layout.fragment_game_summary, parent, false);
    // Requires a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and whichever required view fails first is the one named;
    // for example, a layout missing both end_game_speak and podium reports end_game_speak.
    missingId: {
      id = R.id.best_move_title;
      AppCompatTextView bestMoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestMoveTitle == null) {
        break missingId;
      }

      id = R.id.best_moves;
      RecyclerView bestMoves = ViewBindings.findChildViewById(rootView, id);
      if (bestMoves == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      // The card is the root itself, and findChildViewById only searches the root's descendants,
      // so it is taken by a cast. id is not updated because this step cannot yield null, though a
      // root that is not a MaterialCardView throws ClassCastException here before the remaining
      // lookups run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.end_game_share;
      AppCompatImageButton endGameShare = ViewBindings.findChildViewById(rootView, id);
      if (endGameShare == null) {
        break missingId;
      }

      id = R.id.end_game_speak;
      AppCompatImageButton endGameSpeak = ViewBindings.findChildViewById(rootView, id);
      if (endGameSpeak == null) {
        break missingId;
      }

      // From here the four position slots are resolved in alphabetical order (first, fourth,
      // second, third) rather than by rank, and a missing slot view is reported in that order.
      id = R.id.first_position;
      LinearLayoutCompat firstPosition = ViewBindings.findChildViewById(rootView, id);
      if (firstPosition == null) {
        break missingId;
      }

      id = R.id.first_position_name;
      AppCompatTextView firstPositionName = ViewBindings.findChildViewById(rootView, id);
      if (firstPositionName == null) {
        break missingId;
      }

      id = R.id.first_position_picture;
      AppCompatImageView firstPositionPicture = ViewBindings.findChildViewById(rootView, id);
      if (firstPositionPicture == null) {
        break missingId;
      }

      id = R.id.first_position_score;
      AppCompatTextView firstPositionScore = ViewBindings.findChildViewById(rootView, id);
      if (firstPositionScore == null) {
        break missingId;
      }

      id = R.id.fourth_position;
      LinearLayoutCompat fourthPosition = ViewBindings.findChildViewById(rootView, id);
      if (fourthPosition == null) {
        break missingId;
      }

      id = R.id.fourth_position_name;
      AppCompatTextView fourthPositionName = ViewBindings.findChildViewById(rootView, id);
      if (fourthPositionName == null) {
        break missingId;
      }

      id = R.id.fourth_position_picture;
      AppCompatImageView fourthPositionPicture = ViewBindings.findChildViewById(rootView, id);
      if (fourthPositionPicture == null) {
        break missingId;
      }

      id = R.id.fourth_position_score;
      AppCompatTextView fourthPositionScore = ViewBindings.findChildViewById(rootView, id);
      if (fourthPositionScore == null) {
        break missingId;
      }

      // The podium is checked between the fourth and second slots, so a layout missing both podium
      // and second_position reports podium.
      id = R.id.podium;
      LinearLayoutCompat podium = ViewBindings.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.second_position;
      LinearLayoutCompat secondPosition = ViewBindings.findChildViewById(rootView, id);
      if (secondPosition == null) {
        break missingId;
      }

      id = R.id.second_position_name;
      AppCompatTextView secondPositionName = ViewBindings.findChildViewById(rootView, id);
      if (secondPositionName == null) {
        break missingId;
      }

      id = R.id.second_position_picture;
      AppCompatImageView secondPositionPicture = ViewBindings.findChildViewById(rootView, id);
      if (secondPositionPicture == null) {
        break missingId;
      }

      id = R.id.second_position_score;
      AppCompatTextView secondPositionScore = ViewBindings.findChildViewById(rootView, id);
      if (secondPositionScore == null) {
        break missingId;
      }

      id = R.id.third_position;
      LinearLayoutCompat thirdPosition = ViewBindings.findChildViewById(rootView, id);
      if (thirdPosition == null) {
        break missingId;
      }

      id = R.id.third_position_name;
      AppCompatTextView thirdPositionName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPositionName == null) {
        break missingId;
      }

      id = R.id.third_position_picture;
      AppCompatImageView thirdPositionPicture = ViewBindings.findChildViewById(rootView, id);
      if (thirdPositionPicture == null) {
        break missingId;
      }

      id = R.id.third_position_score;
      AppCompatTextView thirdPositionScore = ViewBindings.findChildViewById(rootView, id);
      if (thirdPositionScore == null) {
        break missingId;
      }

      // The cast here repeats the one that produced card, so both constructor arguments refer to
      // the same MaterialCardView.
      return new GameSummaryBinding((MaterialCardView) rootView, bestMoveTitle, bestMoves,
          closeContainer, card, endGameShare, endGameSpeak, firstPosition, firstPositionName,
          firstPositionPicture, firstPositionScore, fourthPosition, fourthPositionName,
          fourthPositionPicture, fourthPositionScore, podium, secondPosition, secondPositionName,
          secondPositionPicture, secondPositionScore, thirdPosition, thirdPositionName,
          thirdPositionPicture, thirdPositionScore);
    }
    // id holds the last value assigned before the break, never anything from the card step, since
    // that step sets no id; getResourceName renders it as a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
