/*
 * Binds the followers-rights panel: an error text view, a RecyclerView, a LinearLayoutCompat
 * container, a ContentLoadingProgressBar and a no_items_to_display text view. inflate attaches
 * custom_followers_rights into parent and binds parent, which becomes the root. bind looks the
 * five views up in the order error, followers_rights, followers_rights_container, loading,
 * no_items_to_display. The first one absent ends the lookup with an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class CustomFollowersRightsBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final RecyclerView followersRights;

  @NonNull
  public final LinearLayoutCompat followersRightsContainer;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatTextView noItemsToDisplay;

  private CustomFollowersRightsBinding(@NonNull View root, @NonNull AppCompatTextView error,
      @NonNull RecyclerView followersRights,
      @NonNull LinearLayoutCompat followersRightsContainer,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatTextView noItemsToDisplay) {
    this.root = root;
    this.error = error;
    this.followersRights = followersRights;
    this.followersRightsContainer = followersRightsContainer;
    this.loading = loading;
    this.noItemsToDisplay = noItemsToDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CustomFollowersRightsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views into parent, and parent is then bound as
    // the root.
    inflater.inflate(R.layout.custom_followers_rights, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomFollowersRightsBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // id is reassigned before each lookup, so after a break it names the view that was missing.
      // For example, if loading and no_items_to_display are both absent, the message names
      // loading.
      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.followers_rights;
      RecyclerView followersRights = ViewBindings.findChildViewById(rootView, id);
      if (followersRights == null) {
        break missingId;
      }

      id = R.id.followers_rights_container;
      LinearLayoutCompat followersRightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (followersRightsContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      // ContentLoadingProgressBar is the AndroidX progress bar whose show and hide calls apply a
      // minimum delay and display time; this binding only stores the reference.
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_items_to_display;
      AppCompatTextView noItemsToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (noItemsToDisplay == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null, so none of the public fields is null.
      return new CustomFollowersRightsBinding(rootView, error, followersRights,
          followersRightsContainer, loading, noItemsToDisplay);
    }
    // getResourceName gives the readable name for the id left by the last assignment before the
    // break.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
