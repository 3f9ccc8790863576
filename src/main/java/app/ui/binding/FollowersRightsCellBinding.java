/*
 * Binds a list-cell layout whose LinearLayoutCompat root holds a nickname text, a with-player text
 * and a remove-access image. inflateAttached inflates a fresh root, adds it to the parent if
 * asked, then passes that root to bind. bind finds the three children or throws naming the first
 * missing id, and getRoot returns the root typed as LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowersRightsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView remoteUserNickname;

  @NonNull
  public final AppCompatImageView removeAccess;

  @NonNull
  public final AppCompatTextView withPlayer;

  private FollowersRightsCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView remoteUserNickname, @NonNull AppCompatImageView removeAccess,
      @NonNull AppCompatTextView withPlayer) {
    this.rootView = rootView;
    this.remoteUserNickname = remoteUserNickname;
    this.removeAccess = removeAccess;
    this.withPlayer = withPlayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowersRightsCellBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; adding is left to the flag below.
    View root = inflater.inflate(R.layout.cell_followers_rights, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowersRightsCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go nickname, remove-access, with-player; if the last two are both missing, only
    // remove_access is named.
    missingId: {
      id = R.id.remote_user_nickname;
      AppCompatTextView remoteUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (remoteUserNickname == null) {
        break missingId;
      }

      id = R.id.remove_access;
      AppCompatImageView removeAccess = ViewBindings.findChildViewById(rootView, id);
      if (removeAccess == null) {
        break missingId;
      }

      id = R.id.with_player;
      AppCompatTextView withPlayer = ViewBindings.findChildViewById(rootView, id);
      if (withPlayer == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than the missing-view exception.
      return new FollowersRightsCellBinding((LinearLayoutCompat) rootView, remoteUserNickname,
          removeAccess, withPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
