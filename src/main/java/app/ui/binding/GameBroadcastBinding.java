/*
 * Finds the access-code text, its error text and a loading indicator under a given root and keeps
 * them as final fields. `inflate` attaches the layout's views directly into the supplied parent
 * and then calls `bind` on that parent, so the parent is the root. `bind` checks the three ids in
 * turn and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class GameBroadcastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView accessCode;

  @NonNull
  public final AppCompatTextView accessCodeError;

  @NonNull
  public final ContentLoadingProgressBar loading;

  private GameBroadcastBinding(@NonNull View rootView, @NonNull AppCompatTextView accessCode,
      @NonNull AppCompatTextView accessCodeError,
      @NonNull ContentLoadingProgressBar loading) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.accessCodeError = accessCodeError;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the views are merged into it rather than returned as a new root.
   */
  @NonNull
  public static GameBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_game_broadcast, parent);
    return bind(parent);
  }

  @NonNull
  public static GameBroadcastBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the `break` and can be named in
    // the exception.
    int id;
    missingId: {
      // Order matters only for error reporting. If both `access_code` and `loading` were absent,
      // the message would name `access_code`.
      id = R.id.access_code;
      AppCompatTextView accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.access_code_error;
      AppCompatTextView accessCodeError = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeError == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Only built once all three lookups are non-null.
      return new GameBroadcastBinding(rootView, accessCode, accessCodeError, loading);
    }
    // Converts the numeric id into its package:id/entry name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
