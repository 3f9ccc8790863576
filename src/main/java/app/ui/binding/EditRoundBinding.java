/*
 * Gives typed access to the views of the custom_edit_round layout: round action texts, a letters
 * row, a penalty text and a confirm button. inflate merges the layout into a required parent and
 * binds against that parent, while bind can be called on any view that already holds these
 * children. bind checks the seven ids in a fixed order and stops at the first absent one, so a
 * holder is created only when every view exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.scrabbleassistant.R;

public final class EditRoundBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView challengeRound;

  public final AppCompatTextView deleteRound;

  public final AppCompatTextView displayRound;

  public final LinearLayoutCompat letters;

  public final AppCompatTextView modify;

  /**
   * Bound to the view whose id is ok, which does not match the field name, so search the layout
   * for that id when changing it.
   */
  public final MaterialButton okButton;

  public final AppCompatTextView penalty;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private EditRoundBinding(View rootView, AppCompatTextView challengeRound,
      AppCompatTextView deleteRound, AppCompatTextView displayRound,
      LinearLayoutCompat letters, AppCompatTextView modify,
      MaterialButton okButton, AppCompatTextView penalty) {
    this.rootView = rootView;
    this.challengeRound = challengeRound;
    this.deleteRound = deleteRound;
    this.displayRound = displayRound;
    this.letters = letters;
    this.modify = modify;
    this.okButton = okButton;
    this.penalty = penalty;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EditRoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent and returns the parent, so its result is not
    // needed and the parent is bound instead.
    inflater.inflate(R.layout.custom_edit_round, parent);
    return bind(parent);
  }

  public static EditRoundBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.challenge_round;
      AppCompatTextView challengeRound = ViewBindings.findChildViewById(rootView, id);
      if (challengeRound == null) {
        break missingId;
      }

      id = R.id.delete_round;
      AppCompatTextView deleteRound = ViewBindings.findChildViewById(rootView, id);
      if (deleteRound == null) {
        break missingId;
      }

      id = R.id.display_round;
      AppCompatTextView displayRound = ViewBindings.findChildViewById(rootView, id);
      if (displayRound == null) {
        break missingId;
      }

      id = R.id.letters;
      LinearLayoutCompat letters = ViewBindings.findChildViewById(rootView, id);
      if (letters == null) {
        break missingId;
      }

      id = R.id.modify;
      AppCompatTextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.penalty;
      AppCompatTextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      return new EditRoundBinding(rootView, challengeRound, deleteRound, displayRound, letters,
          modify, okButton, penalty);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry name, so a missing
    // penalty view yields a message ending in id/penalty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
