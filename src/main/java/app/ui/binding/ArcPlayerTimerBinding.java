/*
 * Binds the arc player timer layout to typed fields. inflate inflates the layout straight into a
 * parent and then binds against that parent, while bind looks up the arc progress view, the
 * container, the play/pause image and the time text by id. Once built, the binding holds final
 * references, so lookups happen once and callers use the fields directly. A missing child makes
 * bind throw instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.ui.custom.progress.ArcProgressView;
import net.weltanex.scrabbleassistant.R;

public final class ArcPlayerTimerBinding implements ViewBinding {
  /**
   * Root view passed to bind; after inflate this is the parent itself, not a new child view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ArcProgressView arcProgressView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView time;

  private ArcPlayerTimerBinding(@NonNull View rootView, @NonNull ArcProgressView arcProgressView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView playPause,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.arcProgressView = arcProgressView;
    this.container = container;
    this.playPause = playPause;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcPlayerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate attaches the layout to it and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_arc_player_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ArcPlayerTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the first missing
      // view in this order.
      id = R.id.arc_progress_view;
      ArcProgressView arcProgressView = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      return new ArcPlayerTimerBinding(rootView, arcProgressView, container, playPause, time);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
