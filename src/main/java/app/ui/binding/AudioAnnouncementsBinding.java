/*
 * Binds the audio announcements layout's two switches, one for game announcements and one for
 * per-turn announcements, to final fields. inflate adds the layout into the given parent and binds
 * against that parent, so getRoot returns the parent. bind checks both switches in order and
 * throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class AudioAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat gameAnnouncements;

  @NonNull
  public final SwitchCompat perTurnAnnouncements;

  private AudioAnnouncementsBinding(@NonNull View rootView,
      @NonNull SwitchCompat gameAnnouncements, @NonNull SwitchCompat perTurnAnnouncements) {
    this.rootView = rootView;
    this.gameAnnouncements = gameAnnouncements;
    this.perTurnAnnouncements = perTurnAnnouncements;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout is inflated into it and the parent
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_audio_announcements, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioAnnouncementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Setting id before each search lets the exception report the game switch first if both
      // switches are missing.
      id = R.id.game_announcements;
      SwitchCompat gameAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (gameAnnouncements == null) {
        break missingId;
      }

      id = R.id.per_turn_announcements;
      SwitchCompat perTurnAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (perTurnAnnouncements == null) {
        break missingId;
      }

      return new AudioAnnouncementsBinding(rootView, gameAnnouncements, perTurnAnnouncements);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
