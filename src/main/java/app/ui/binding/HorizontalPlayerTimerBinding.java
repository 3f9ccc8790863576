/*
 * Binds the horizontal player timer layout: a horizontal progress view, a play/pause image and a
 * time text. inflate inflates the layout into the given parent and binds the parent, so getRoot
 * returns it. bind resolves the three children by id in a fixed order, and if one is absent it
 * throws with that id's resource name instead of building the binding.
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

import net.weltanex.belotescore.ui.custom.progress.HorizontalProgressView;
import net.weltanex.scrabbleassistant.R;

public final class HorizontalPlayerTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalProgressView horizontalProgressView;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private HorizontalPlayerTimerBinding(@NonNull View rootView,
      @NonNull HorizontalProgressView horizontalProgressView,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.horizontalProgressView = horizontalProgressView;
    this.playPause = playPause;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalPlayerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_horizontal_player_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static HorizontalPlayerTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.horizontal_progress_view;
      HorizontalProgressView horizontalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressView == null) {
        break missingId;
      }

      // play_pause and time are the same ids the arc timer binding uses, so each binding finds
      // them only within its own root.
      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HorizontalPlayerTimerBinding(rootView, horizontalProgressView, playPause, time);
    }
    // id holds the failed lookup when the block is left early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
