/*
 * Collects six child views of the custom_add_a_dictionary layout into public final fields, so
 * callers reach them without repeated id lookups. A binding comes either from inflate, which fills
 * an existing parent with the layout and then binds that parent, or from bind on a view that
 * already holds the children. bind looks the ids up in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. On success, the private
 * constructor sets the fields once and nothing reassigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.belotescore.ui.custom.ScrabbleLanguageValuesSpinner;
import net.weltanex.scrabbleassistant.R;

public final class AddDictionaryBinding implements ViewBinding {
  /**
   * The view the lookups ran against; after inflate this is the parent passed in, not a new view
   * made by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText dictionaryName;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner;

  @NonNull
  public final MaterialButton selectAFile;

  @NonNull
  public final AppCompatTextView wordCount;

  private AddDictionaryBinding(@NonNull View rootView,
      @NonNull AppCompatEditText dictionaryName, @NonNull AppCompatTextView error,
      @NonNull AppCompatTextView fileName,
      @NonNull ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner,
      @NonNull MaterialButton selectAFile, @NonNull AppCompatTextView wordCount) {
    this.rootView = rootView;
    this.dictionaryName = dictionaryName;
    this.error = error;
    this.fileName = fileName;
    this.scrabbleLanguageValuesSpinner = scrabbleLanguageValuesSpinner;
    this.selectAFile = selectAFile;
    this.wordCount = wordCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_add_a_dictionary, parent);
    return bind(parent);
  }

  @NonNull
  public static AddDictionaryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // shared error path below with id still set to the lookup that failed.
    missingId: {
      id = R.id.dictionary_name;
      AppCompatEditText dictionaryName = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryName == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.scrabble_language_values_spinner;
      ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scrabbleLanguageValuesSpinner == null) {
        break missingId;
      }

      id = R.id.select_a_file;
      MaterialButton selectAFile = ViewBindings.findChildViewById(rootView, id);
      if (selectAFile == null) {
        break missingId;
      }

      id = R.id.word_count;
      AppCompatTextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      return new AddDictionaryBinding(rootView, dictionaryName, error, fileName,
          scrabbleLanguageValuesSpinner, selectAFile, wordCount);
    }
    // If several views are missing, only the first in lookup order is reported, since the later
    // ones are never looked up; with error and word_count both absent, the message names error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
