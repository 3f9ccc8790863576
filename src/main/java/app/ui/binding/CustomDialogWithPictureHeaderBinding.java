/*
 * Gives typed access to the nine views of the dialog-with-picture-header layout once it has been
 * inflated into a caller-supplied parent. inflateInto inflates the layout straight into that
 * parent and then hands the parent to bind. bind looks up each view by id in a fixed order and
 * builds an instance only when all nine are found; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and set once, and the root an instance reports
 * is whatever view bind received, which after inflateInto is the parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomDialogWithPictureHeaderBinding implements ViewBinding {
  /**
   * After inflateInto this is the caller's parent group, because the layout is added to that group
   * and bind is run against it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat buttons;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatTextView dialogLabel;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final NestedScrollView scrolledContent;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private CustomDialogWithPictureHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat buttons, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatImageView dialogIcon, @NonNull AppCompatTextView dialogLabel,
      @NonNull LinearLayoutCompat header, @NonNull AppCompatTextView message,
      @NonNull NestedScrollView scrolledContent) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.card = card;
    this.container = container;
    this.content = content;
    this.dialogIcon = dialogIcon;
    this.dialogLabel = dialogLabel;
    this.header = header;
    this.message = message;
    this.scrolledContent = scrolledContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWithPictureHeaderBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails with a
    // clear message before inflate is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the ids are then found
    // beneath parent, which is why bind is given parent here.
    inflater.inflate(R.layout.custom_dialog_with_picture_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomDialogWithPictureHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records its id before the lookup and leaves this block on a null result, so the
    // ids are checked in exactly this order and only the first missing one is reported; reaching
    // the return means all nine were found.
    missingId: {
      id = R.id.buttons;
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_label;
      AppCompatTextView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.scrolled_content;
      NestedScrollView scrolledContent = ViewBindings.findChildViewById(rootView, id);
      if (scrolledContent == null) {
        break missingId;
      }

      return new CustomDialogWithPictureHeaderBinding(rootView, buttons, card, container, content,
          dialogIcon, dialogLabel, header, message, scrolledContent);
    }
    // Reached only by a break. For example, if header is absent while buttons through dialogLabel
    // exist, the first six lookups pass and id holds R.id.header here, so the message names that
    // resource instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
