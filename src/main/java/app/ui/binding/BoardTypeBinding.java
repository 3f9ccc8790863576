/*
 * Binds the board type preference layout: a radio group, two check boxes for row/column references
 * and square bonus labels, and three image plus radio button pairs for the french, hasbro and
 * original boards. inflate adds the layout into the given parent and binds that parent as root.
 * bind searches nine children in a fixed order, and the first one it cannot find aborts the whole
 * binding with an exception naming that id, so a layout edit that drops or renames any of them
 * fails at bind time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class BoardTypeBinding implements ViewBinding {
  /**
   * Kept only to return from getRoot; after inflate it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup boardRadioGroup;

  @NonNull
  public final AppCompatCheckBox displayBoardRowColumnReferences;

  @NonNull
  public final AppCompatCheckBox displaySquareBonusLabels;

  @NonNull
  public final AppCompatImageView frenchBoard;

  @NonNull
  public final AppCompatRadioButton frenchBoardChoice;

  @NonNull
  public final AppCompatImageView hasbroBoard;

  @NonNull
  public final AppCompatRadioButton hasbroBoardChoice;

  @NonNull
  public final AppCompatImageView originalBoard;

  @NonNull
  public final AppCompatRadioButton originalBoardChoice;

  /**
   * Private so that instances come only from bind, which sets every field to a found view.
   */
  private BoardTypeBinding(@NonNull View rootView, @NonNull RadioGroup boardRadioGroup,
      @NonNull AppCompatCheckBox displayBoardRowColumnReferences,
      @NonNull AppCompatCheckBox displaySquareBonusLabels, @NonNull AppCompatImageView frenchBoard,
      @NonNull AppCompatRadioButton frenchBoardChoice, @NonNull AppCompatImageView hasbroBoard,
      @NonNull AppCompatRadioButton hasbroBoardChoice, @NonNull AppCompatImageView originalBoard,
      @NonNull AppCompatRadioButton originalBoardChoice) {
    this.rootView = rootView;
    this.boardRadioGroup = boardRadioGroup;
    this.displayBoardRowColumnReferences = displayBoardRowColumnReferences;
    this.displaySquareBonusLabels = displaySquareBonusLabels;
    this.frenchBoard = frenchBoard;
    this.frenchBoardChoice = frenchBoardChoice;
    this.hasbroBoard = hasbroBoard;
    this.hasbroBoardChoice = hasbroBoardChoice;
    this.originalBoard = originalBoard;
    this.originalBoardChoice = originalBoardChoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the layout is attached to it and then used as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate inflated view.
    inflater.inflate(R.layout.preference_board_type, parent);
    return bind(parent);
  }

  @NonNull
  public static BoardTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Lookup order matters only for which id is reported: if both the radio group and a check
      // box are missing, the radio group's id appears in the message.
      id = R.id.board_radio_group;
      RadioGroup boardRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (boardRadioGroup == null) {
        break missingId;
      }

      id = R.id.display_board_row_column_references;
      AppCompatCheckBox displayBoardRowColumnReferences = ViewBindings.findChildViewById(rootView, id);
      if (displayBoardRowColumnReferences == null) {
        break missingId;
      }

      id = R.id.display_square_bonus_labels;
      AppCompatCheckBox displaySquareBonusLabels = ViewBindings.findChildViewById(rootView, id);
      if (displaySquareBonusLabels == null) {
        break missingId;
      }

      // Each board has an image and a separate radio button, and both must be present.
      id = R.id.french_board;
      AppCompatImageView frenchBoard = ViewBindings.findChildViewById(rootView, id);
      if (frenchBoard == null) {
        break missingId;
      }

      id = R.id.french_board_choice;
      AppCompatRadioButton frenchBoardChoice = ViewBindings.findChildViewById(rootView, id);
      if (frenchBoardChoice == null) {
        break missingId;
      }

      id = R.id.hasbro_board;
      AppCompatImageView hasbroBoard = ViewBindings.findChildViewById(rootView, id);
      if (hasbroBoard == null) {
        break missingId;
      }

      id = R.id.hasbro_board_choice;
      AppCompatRadioButton hasbroBoardChoice = ViewBindings.findChildViewById(rootView, id);
      if (hasbroBoardChoice == null) {
        break missingId;
      }

      id = R.id.original_board;
      AppCompatImageView originalBoard = ViewBindings.findChildViewById(rootView, id);
      if (originalBoard == null) {
        break missingId;
      }

      id = R.id.original_board_choice;
      AppCompatRadioButton originalBoardChoice = ViewBindings.findChildViewById(rootView, id);
      if (originalBoardChoice == null) {
        break missingId;
      }

      return new BoardTypeBinding(rootView, boardRadioGroup, displayBoardRowColumnReferences,
          displaySquareBonusLabels, frenchBoard, frenchBoardChoice, hasbroBoard, hasbroBoardChoice,
          originalBoard, originalBoardChoice);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
