/*
 * Gives typed access to the penalty text view of the cell_penalty layout: inflate attaches the
 * layout's views directly to the given parent and binds against that parent, so the parent itself
 * is the root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class CellPenaltyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView penalty;

  private CellPenaltyBinding(@NonNull View rootView, @NonNull AppCompatTextView penalty) {
    this.rootView = rootView;
    this.penalty = penalty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views as children of
    // parent, so there is no separate layout root to keep and bind runs on parent instead.
    inflater.inflate(R.layout.cell_penalty, parent);
    return bind(parent);
  }

  @NonNull
  public static CellPenaltyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.penalty;
      AppCompatTextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      return new CellPenaltyBinding((View) rootView, penalty);
    }
    // The id is turned into its resource name only to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
