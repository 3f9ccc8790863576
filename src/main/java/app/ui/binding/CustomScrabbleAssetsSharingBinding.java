/*
 * Gives typed access to two image buttons, picture and spreadsheet, of the
 * custom_scrabble_assets_sharing layout: inflate attaches the layout's views into the required
 * parent and binds against it, so getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class CustomScrabbleAssetsSharingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton picture;

  @NonNull
  public final AppCompatImageButton spreadsheet;

  private CustomScrabbleAssetsSharingBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton picture, @NonNull AppCompatImageButton spreadsheet) {
    this.rootView = rootView;
    this.picture = picture;
    this.spreadsheet = spreadsheet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScrabbleAssetsSharingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching straight to parent makes the layout's top views direct children of parent, which
    // is why bind is then run on parent.
    inflater.inflate(R.layout.custom_scrabble_assets_sharing, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomScrabbleAssetsSharingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.picture;
      // The picture button is required first; a missing picture id stops binding before
      // spreadsheet is checked.
      AppCompatImageButton picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.spreadsheet;
      AppCompatImageButton spreadsheet = ViewBindings.findChildViewById(rootView, id);
      if (spreadsheet == null) {
        break missingId;
      }

      // Both buttons are held as AppCompatImageButton; a layout using another widget type under
      // these ids fails on assignment with a ClassCastException.
      return new CustomScrabbleAssetsSharingBinding(rootView, picture, spreadsheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
