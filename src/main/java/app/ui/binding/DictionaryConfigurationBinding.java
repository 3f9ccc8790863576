/*
 * Binds the four views of the dictionary-configuration layout: an add button, a RecyclerView and a
 * switch with its container. inflateInto adds the layout to a given parent and binds against that
 * parent. bind can also be called directly on any view that already contains these ids. The
 * lookups run in a fixed order, and the first absent id aborts with a NullPointerException that
 * carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DictionaryConfigurationBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; through inflateInto that is the parent, so getRoot hands
   * back the caller's own group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addADictionary;

  @NonNull
  public final RecyclerView dictionaries;

  @NonNull
  public final LinearLayoutCompat wrongWordWarningContainer;

  @NonNull
  public final SwitchCompat wrongWordWarningSwitch;

  private DictionaryConfigurationBinding(@NonNull View rootView,
      @NonNull MaterialButton addADictionary, @NonNull RecyclerView dictionaries,
      @NonNull LinearLayoutCompat wrongWordWarningContainer,
      @NonNull SwitchCompat wrongWordWarningSwitch) {
    this.rootView = rootView;
    this.addADictionary = addADictionary;
    this.dictionaries = dictionaries;
    this.wrongWordWarningContainer = wrongWordWarningContainer;
    this.wrongWordWarningSwitch = wrongWordWarningSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryConfigurationBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull alone does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout to it, which is why bind searches parent
    // afterwards instead of a returned view.
    inflater.inflate(R.layout.custom_dictionary_configuration, parent);
    return bind(parent);
  }

  @NonNull
  public static DictionaryConfigurationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for the error. With both the list and the switch missing, the exception
    // names dictionaries, because the block exits at the first null.
    missingId: {
      id = R.id.add_a_dictionary;
      MaterialButton addADictionary = ViewBindings.findChildViewById(rootView, id);
      if (addADictionary == null) {
        break missingId;
      }

      id = R.id.dictionaries;
      RecyclerView dictionaries = ViewBindings.findChildViewById(rootView, id);
      if (dictionaries == null) {
        break missingId;
      }

      id = R.id.wrong_word_warning_container;
      LinearLayoutCompat wrongWordWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (wrongWordWarningContainer == null) {
        break missingId;
      }

      id = R.id.wrong_word_warning_switch;
      SwitchCompat wrongWordWarningSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wrongWordWarningSwitch == null) {
        break missingId;
      }

      return new DictionaryConfigurationBinding(rootView, addADictionary, dictionaries,
          wrongWordWarningContainer, wrongWordWarningSwitch);
    }
    // id still holds the id whose lookup returned null, since it is assigned before each lookup
    // and not changed after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
