/*
 * Gives typed access to an rtl_choice switch, its rtl_choice_container layout and a tiles
 * RecyclerView in the custom_scrabble_language_details layout. inflate attaches the layout's views
 * into the required parent and binds against that parent, so the parent becomes the root. bind
 * requires all three ids and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class CustomScrabbleLanguageDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat rtlChoice;

  @NonNull
  public final LinearLayoutCompat rtlChoiceContainer;

  @NonNull
  public final RecyclerView tiles;

  private CustomScrabbleLanguageDetailsBinding(@NonNull View rootView,
      @NonNull SwitchCompat rtlChoice, @NonNull LinearLayoutCompat rtlChoiceContainer,
      @NonNull RecyclerView tiles) {
    this.rootView = rootView;
    this.rtlChoice = rtlChoice;
    this.rtlChoiceContainer = rtlChoiceContainer;
    this.tiles = tiles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScrabbleLanguageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call returns the parent itself, so its result is not kept.
    inflater.inflate(R.layout.custom_scrabble_language_details, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomScrabbleLanguageDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // The switch is looked up before its container, and every search starts from rootView, not
      // from the container, so the switch is found wherever it sits below the root.
      id = R.id.rtl_choice;
      SwitchCompat rtlChoice = ViewBindings.findChildViewById(rootView, id);
      if (rtlChoice == null) {
        break missingId;
      }

      id = R.id.rtl_choice_container;
      LinearLayoutCompat rtlChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtlChoiceContainer == null) {
        break missingId;
      }

      id = R.id.tiles;
      // If tiles is missing, the error names tiles even though rtl_choice and rtl_choice_container
      // were already found.
      RecyclerView tiles = ViewBindings.findChildViewById(rootView, id);
      if (tiles == null) {
        break missingId;
      }

      return new CustomScrabbleLanguageDetailsBinding(rootView, rtlChoice, rtlChoiceContainer,
          tiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
