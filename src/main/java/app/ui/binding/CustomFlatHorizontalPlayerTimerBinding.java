/*
 * Binds a player timer row made of a HorizontalProgressView, a play_pause image and a time text
 * view. inflate puts the custom_flat_horizontal_player_timer views into parent and binds parent,
 * so parent serves as the root. bind checks the three ids in order and throws with the first
 * missing name before any instance exists.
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

public final class CustomFlatHorizontalPlayerTimerBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final HorizontalProgressView horizontalProgressView;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView time;

  private CustomFlatHorizontalPlayerTimerBinding(@NonNull View root,
      @NonNull HorizontalProgressView horizontalProgressView,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatTextView time) {
    this.root = root;
    this.horizontalProgressView = horizontalProgressView;
    this.playPause = playPause;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CustomFlatHorizontalPlayerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent directly. The return value is not kept because parent
    // is what gets bound.
    inflater.inflate(R.layout.custom_flat_horizontal_player_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomFlatHorizontalPlayerTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.horizontal_progress_view;
      // The generic lookup is cast to HorizontalProgressView at this assignment, so a view of
      // another type under this id throws ClassCastException instead of reaching the null check.
      HorizontalProgressView horizontalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressView == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // time is checked last, so a layout lacking both play_pause and time reports play_pause.
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the root keeps whatever type parent had.
      return new CustomFlatHorizontalPlayerTimerBinding(rootView, horizontalProgressView, playPause,
          time);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
