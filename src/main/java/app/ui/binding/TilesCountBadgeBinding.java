/*
 * Binds a badge made of a count text and an icon image under a root view. `inflate` adds the badge
 * layout's views directly into the parent and binds the parent as the root. `bind` finds
 * `badgeCount` and then `iconImage`, throwing a NullPointerException naming whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class TilesCountBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView badgeCount;

  @NonNull
  public final AppCompatImageView iconImage;

  private TilesCountBadgeBinding(@NonNull View rootView, @NonNull AppCompatTextView badgeCount,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached form is offered. The parent always receives the views and becomes the binding's
   * root.
   */
  @NonNull
  public static TilesCountBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_tiles_count_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static TilesCountBadgeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failing id is still known after a `break`.
    int id;
    missingId: {
      id = R.id.badgeCount;
      AppCompatTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Reached only when both views were found. The root keeps whatever type the caller passed.
      return new TilesCountBadgeBinding(rootView, badgeCount, iconImage);
    }
    // Turns the failed id into a package:id/entry name, e.g. "id/iconImage" when the icon is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
