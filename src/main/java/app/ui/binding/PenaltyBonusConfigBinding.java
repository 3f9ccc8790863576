/*
 * Merges the custom_penalty_malus_bonus_configuration layout into a caller's parent and binds its
 * explanations text and editable value field, with the parent serving as the root. inflate
 * attaches the layout's views to the parent and then calls bind on that parent, so getRoot returns
 * the caller's own group. bind returns an instance only when both views are found and otherwise
 * throws naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class PenaltyBonusConfigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView explanations;

  @NonNull
  public final AppCompatEditText value;

  private PenaltyBonusConfigBinding(@NonNull View rootView,
      @NonNull AppCompatTextView explanations, @NonNull AppCompatEditText value) {
    this.rootView = rootView;
    this.explanations = explanations;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PenaltyBonusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are added straight to parent, inflating twice into the same parent adds
    // both copies, and bind then picks up the views from the first copy.
    inflater.inflate(R.layout.custom_penalty_malus_bonus_configuration, parent);
    return bind(parent);
  }

  @NonNull
  public static PenaltyBonusConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.explanations;
      AppCompatTextView explanations = ViewBindings.findChildViewById(rootView, id);
      if (explanations == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new PenaltyBonusConfigBinding(rootView, explanations, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
