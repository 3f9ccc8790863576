/*
 * Gives typed access to the explanation text, OK button and title of a help layout that is
 * inflated into a caller's parent. inflate adds the views to parent and binds against parent,
 * which becomes the root. bind checks the three ids in order and throws on the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.scrabbleassistant.R;

public final class BoardHelpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView explanations;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final AppCompatTextView title;

  private BoardHelpBinding(@NonNull View rootView, @NonNull AppCompatTextView explanations,
      @NonNull MaterialButton okButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.explanations = explanations;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, because the inflater would otherwise attach the views to
    // nothing and bind would have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent and
    // returns parent.
    inflater.inflate(R.layout.custom_board_help, parent);
    return bind(parent);
  }

  @NonNull
  public static BoardHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The checks run in the order explanations, ok_button, title, and the first miss decides which
    // id the error names.
    missingId: {
      id = R.id.explanations;
      AppCompatTextView explanations = ViewBindings.findChildViewById(rootView, id);
      if (explanations == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BoardHelpBinding(rootView, explanations, okButton, title);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing OK button is
    // reported with an id/ok_button suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
