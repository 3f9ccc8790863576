/*
 * Gives typed access to five icons in the custom_controls_help layout: discard, challenge, finish,
 * new game and skip. inflate places the layout's views inside the given parent and binds that
 * parent, so the binding's root is the caller's container. bind searches the container for each
 * icon id in turn and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class ControlsHelpBinding implements ViewBinding {
  /**
   * Holds the root exactly as bind received it. No cast is applied, so any View type is accepted,
   * unlike the bindings whose root must be a specific layout class.
   */
  private final View rootView;

  public final AppCompatImageView actionDiscardIcon;

  public final AppCompatImageView challengeIcon;

  public final AppCompatImageView finishIcon;

  public final AppCompatImageView newGameIcon;

  public final AppCompatImageView skipIcon;

  private ControlsHelpBinding(View rootView, AppCompatImageView actionDiscardIcon,
      AppCompatImageView challengeIcon, AppCompatImageView finishIcon,
      AppCompatImageView newGameIcon, AppCompatImageView skipIcon) {
    this.rootView = rootView;
    this.actionDiscardIcon = actionDiscardIcon;
    this.challengeIcon = challengeIcon;
    this.finishIcon = finishIcon;
    this.newGameIcon = newGameIcon;
    this.skipIcon = skipIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_controls_help, parent);
    // parent is the right view to bind: the two-argument inflate attaches by default and returns
    // that same parent, under which the icons now sit.
    return bind(parent);
  }

  @NonNull
  public static ControlsHelpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The five lookups run in a fixed order, and the first null ends the block before the
    // constructor is called.
    missingId: {
      id = R.id.action_discard_icon;
      AppCompatImageView actionDiscardIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionDiscardIcon == null) {
        break missingId;
      }

      id = R.id.challenge_icon;
      AppCompatImageView challengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeIcon == null) {
        break missingId;
      }

      id = R.id.finish_icon;
      AppCompatImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.new_game_icon;
      AppCompatImageView newGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (newGameIcon == null) {
        break missingId;
      }

      id = R.id.skip_icon;
      AppCompatImageView skipIcon = ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      return new ControlsHelpBinding(rootView, actionDiscardIcon, challengeIcon, finishIcon,
          newGameIcon, skipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
