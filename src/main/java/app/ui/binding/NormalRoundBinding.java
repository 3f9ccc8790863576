/*
 * Holds typed references to the children of a round cell layout, so callers skip repeated lookups.
 * inflate builds the view tree and hands it to bind, which finds each required child by id and
 * throws if one is absent. The constructor is private, so inflate and bind are the only ways to
 * get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

/**
 * Binds cell_player_round_normal, the cell of a normal round: its words in three groups and the
 * round score.
 */
public final class NormalRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat firstGroup;

  @NonNull
  public final AppCompatTextView roundScore;

  @NonNull
  public final LinearLayoutCompat secondGroup;

  @NonNull
  public final LinearLayoutCompat thirdGroup;

  private NormalRoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat firstGroup, @NonNull AppCompatTextView roundScore,
      @NonNull LinearLayoutCompat secondGroup, @NonNull LinearLayoutCompat thirdGroup) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.roundScore = roundScore;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind receives the cell
    // itself, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_player_round_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalRoundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view.
    missingId: {
      id = R.id.first_group;
      LinearLayoutCompat firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.round_score;
      AppCompatTextView roundScore = ViewBindings.findChildViewById(rootView, id);
      if (roundScore == null) {
        break missingId;
      }

      id = R.id.second_group;
      LinearLayoutCompat secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.third_group;
      LinearLayoutCompat thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here.
      return new NormalRoundBinding((LinearLayoutCompat) rootView, firstGroup, roundScore,
          secondGroup, thirdGroup);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
