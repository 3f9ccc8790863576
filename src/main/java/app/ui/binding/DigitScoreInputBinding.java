/*
 * Holds typed references to a keypad for entering a score: ten digit keys, clear, half, minus-plus
 * and OK keys, a score display and an optional frame around it. Unlike the cell bindings, inflate
 * adds the layout's views straight into the given parent and then binds the parent itself, so the
 * binding's root is the caller's own view group rather than a new view. bind checks fifteen
 * required views in a fixed order and throws on the first one absent. The score container is
 * looked up last and may be null without failing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.weltanex.scrabbleassistant.R;

public final class DigitScoreInputBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView key0;

  @NonNull
  public final AppCompatTextView key1;

  @NonNull
  public final AppCompatTextView key2;

  @NonNull
  public final AppCompatTextView key3;

  @NonNull
  public final AppCompatTextView key4;

  @NonNull
  public final AppCompatTextView key5;

  @NonNull
  public final AppCompatTextView key6;

  @NonNull
  public final AppCompatTextView key7;

  @NonNull
  public final AppCompatTextView key8;

  @NonNull
  public final AppCompatTextView key9;

  @NonNull
  public final AppCompatImageView keyClr;

  @NonNull
  public final AppCompatTextView keyHalf;

  @NonNull
  public final AppCompatTextView keyMinusPlus;

  /**
   * OK is the only key bound as a material button.
   */
  @NonNull
  public final MaterialButton keyOK;

  @NonNull
  public final AppCompatTextView score;

  /**
   * Nullable because bind does not require this frame; code that uses it has to check for null
   * first.
   */
  @Nullable
  public final FrameLayout scoreContainer;

  private DigitScoreInputBinding(@NonNull View rootView, @NonNull AppCompatTextView key0,
      @NonNull AppCompatTextView key1, @NonNull AppCompatTextView key2,
      @NonNull AppCompatTextView key3, @NonNull AppCompatTextView key4,
      @NonNull AppCompatTextView key5, @NonNull AppCompatTextView key6,
      @NonNull AppCompatTextView key7, @NonNull AppCompatTextView key8,
      @NonNull AppCompatTextView key9, @NonNull AppCompatImageView keyClr,
      @NonNull AppCompatTextView keyHalf, @NonNull AppCompatTextView keyMinusPlus,
      @NonNull MaterialButton keyOK, @NonNull AppCompatTextView score,
      @Nullable FrameLayout scoreContainer) {
    this.root = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClr = keyClr;
    this.keyHalf = keyHalf;
    this.keyMinusPlus = keyMinusPlus;
    this.keyOK = keyOK;
    this.score = score;
    this.scoreContainer = scoreContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DigitScoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message parent before anything is
    // inflated, because the views are added into parent and the binding is then built on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, so binding
    // parent afterwards finds them by id among its descendants.
    inflater.inflate(R.layout.custom_digit_score_input, parent);
    return bind(parent);
  }

  @NonNull
  public static DigitScoreInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view; the score container is optional.
    int id;
    missingId: {
      id = R.id.key_0;
      AppCompatTextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      AppCompatTextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      AppCompatTextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      AppCompatTextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      AppCompatTextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      AppCompatTextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      AppCompatTextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      AppCompatTextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      AppCompatTextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      AppCompatTextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_clr;
      AppCompatImageView keyClr = ViewBindings.findChildViewById(rootView, id);
      if (keyClr == null) {
        break missingId;
      }

      id = R.id.key_half;
      AppCompatTextView keyHalf = ViewBindings.findChildViewById(rootView, id);
      if (keyHalf == null) {
        break missingId;
      }

      id = R.id.key_minus_plus;
      AppCompatTextView keyMinusPlus = ViewBindings.findChildViewById(rootView, id);
      if (keyMinusPlus == null) {
        break missingId;
      }

      id = R.id.key_OK;
      MaterialButton keyOK = ViewBindings.findChildViewById(rootView, id);
      if (keyOK == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // No id is recorded and no break follows, so a missing container never reaches the
      // exception; the field simply stays null.
      FrameLayout scoreContainer = ViewBindings.findChildViewById(rootView, R.id.score_container);

      // Arguments must follow the constructor's parameter order; the ten digit keys share one
      // type, so swapping two of them would still compile and wire the wrong keys.
      return new DigitScoreInputBinding(rootView, key0, key1, key2, key3, key4, key5, key6, key7,
          key8, key9, keyClr, keyHalf, keyMinusPlus, keyOK, score, scoreContainer);
    }
    // Reached only through a break. For example, if key_half is absent, id still holds its value
    // and the message names it, even though the ten digit keys and the clear key were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
