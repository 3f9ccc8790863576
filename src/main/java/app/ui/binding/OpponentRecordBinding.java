/*
 * Binds four text views of the cell_victories_ties_defeats_vs_opponent layout, a name and three
 * counts, to final fields of a binding whose root is a LinearLayoutCompat. inflate here creates a
 * new root view, may add it to parent, and then binds that new view rather than parent. bind looks
 * up the four ids in order, throws a NullPointerException naming the first missing one, and only
 * then casts the root.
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

public final class OpponentRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so the overriding getRoot can return it without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView defeatsCount;

  @NonNull
  public final AppCompatTextView opponentName;

  @NonNull
  public final AppCompatTextView tiesCount;

  @NonNull
  public final AppCompatTextView victoriesCount;

  private OpponentRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView defeatsCount, @NonNull AppCompatTextView opponentName,
      @NonNull AppCompatTextView tiesCount, @NonNull AppCompatTextView victoriesCount) {
    this.rootView = rootView;
    this.defeatsCount = defeatsCount;
    this.opponentName = opponentName;
    this.tiesCount = tiesCount;
    this.victoriesCount = victoriesCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * parent is passed to inflate with attach false, so it supplies layout parameters while inflate
   * still returns the new view.
   */
  @NonNull
  public static OpponentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_victories_ties_defeats_vs_opponent, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of inflating with attach true, keeps root pointing at the
      // new view; with attach true, inflate would return parent and bind would search the wrong
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpponentRecordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The four ids are tried in the order defeats_count, opponent_name, ties_count,
    // victories_count; the error names the first one that is absent.
    missingId: {
      id = R.id.defeats_count;
      AppCompatTextView defeatsCount = ViewBindings.findChildViewById(rootView, id);
      if (defeatsCount == null) {
        break missingId;
      }

      id = R.id.opponent_name;
      AppCompatTextView opponentName = ViewBindings.findChildViewById(rootView, id);
      if (opponentName == null) {
        break missingId;
      }

      id = R.id.ties_count;
      AppCompatTextView tiesCount = ViewBindings.findChildViewById(rootView, id);
      if (tiesCount == null) {
        break missingId;
      }

      id = R.id.victories_count;
      AppCompatTextView victoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (victoriesCount == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type. A root that is not a LinearLayoutCompat fails here with
      // ClassCastException.
      return new OpponentRecordBinding((LinearLayoutCompat) rootView, defeatsCount, opponentName,
          tiesCount, victoriesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
