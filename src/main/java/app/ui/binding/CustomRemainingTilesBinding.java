/*
 * Gives typed access to three letter text views, for letters in progress, to play and used, and a
 * FlexboxLayout of remaining tiles from the custom_remaining_tiles layout. inflate attaches the
 * layout's views into the required parent and binds against it, so that parent becomes the root.
 * bind looks up the four ids in the order in_progress_letters, remaining_tiles, to_play_letters,
 * used_letters and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import net.weltanex.scrabbleassistant.R;

public final class CustomRemainingTilesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView inProgressLetters;

  @NonNull
  public final FlexboxLayout remainingTiles;

  @NonNull
  public final AppCompatTextView toPlayLetters;

  @NonNull
  public final AppCompatTextView usedLetters;

  /**
   * Private, so instances come only from bind, which only calls it once every field has been
   * found.
   */
  private CustomRemainingTilesBinding(@NonNull View rootView,
      @NonNull AppCompatTextView inProgressLetters, @NonNull FlexboxLayout remainingTiles,
      @NonNull AppCompatTextView toPlayLetters, @NonNull AppCompatTextView usedLetters) {
    this.rootView = rootView;
    this.inProgressLetters = inProgressLetters;
    this.remainingTiles = remainingTiles;
    this.toPlayLetters = toPlayLetters;
    this.usedLetters = usedLetters;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRemainingTilesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent, inflate returns the parent itself, so its result is dropped and parent is
    // used next.
    inflater.inflate(R.layout.custom_remaining_tiles, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomRemainingTilesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.in_progress_letters;
      AppCompatTextView inProgressLetters = ViewBindings.findChildViewById(rootView, id);
      if (inProgressLetters == null) {
        break missingId;
      }

      id = R.id.remaining_tiles;
      FlexboxLayout remainingTiles = ViewBindings.findChildViewById(rootView, id);
      if (remainingTiles == null) {
        break missingId;
      }

      id = R.id.to_play_letters;
      AppCompatTextView toPlayLetters = ViewBindings.findChildViewById(rootView, id);
      if (toPlayLetters == null) {
        break missingId;
      }

      // If only used_letters is missing, the three earlier lookups succeed, the exception names
      // used_letters and nothing found so far is kept.
      id = R.id.used_letters;
      AppCompatTextView usedLetters = ViewBindings.findChildViewById(rootView, id);
      if (usedLetters == null) {
        break missingId;
      }

      return new CustomRemainingTilesBinding(rootView, inProgressLetters, remainingTiles,
          toPlayLetters, usedLetters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
