/*
 * Collects the views of the following-request consent layout under one root view and keeps them in
 * final fields, so callers can reach them without repeated lookups. The layout holds four radio
 * choices, the radio group, a player list and a message text. `inflate` adds the layout's views
 * straight into the caller's parent and then binds against that parent, so the parent itself
 * becomes the root. `bind` looks up each id in a fixed order and stops at the first one that is
 * not found. That id's resource name is reported in a NullPointerException, so an instance exists
 * only when all seven views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.scrabbleassistant.R;

public final class FollowingRequestConsentBinding implements ViewBinding {
  /**
   * Root the lookups searched. After `inflate` this is the caller's parent, not a separate view
   * made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton allTheGames;

  @NonNull
  public final RadioButton allTheGamesWithOnePlayer;

  @NonNull
  public final RecyclerView allowedPlayers;

  @NonNull
  public final RadioButton denyAccess;

  @NonNull
  public final RadioButton onlyThisGame;

  @NonNull
  public final RadioGroup requestFollowingConsentGroup;

  @NonNull
  public final AppCompatTextView requestMessage;

  private FollowingRequestConsentBinding(@NonNull View rootView, @NonNull RadioButton allTheGames,
      @NonNull RadioButton allTheGamesWithOnePlayer, @NonNull RecyclerView allowedPlayers,
      @NonNull RadioButton denyAccess, @NonNull RadioButton onlyThisGame,
      @NonNull RadioGroup requestFollowingConsentGroup,
      @NonNull AppCompatTextView requestMessage) {
    this.rootView = rootView;
    this.allTheGames = allTheGames;
    this.allTheGamesWithOnePlayer = allTheGamesWithOnePlayer;
    this.allowedPlayers = allowedPlayers;
    this.denyAccess = denyAccess;
    this.onlyThisGame = onlyThisGame;
    this.requestFollowingConsentGroup = requestFollowingConsentGroup;
    this.requestMessage = requestMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be omitted because the layout's views are attached directly into it. No
   * detached form exists here, so the returned binding's root is always the parent passed in.
   */
  @NonNull
  public static FollowingRequestConsentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early, with a message naming "parent", before any inflation starts, since a null
    // parent would leave nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_following_request_consent, parent);
    // The inflater's return value is not kept, because inflating into a non-null root returns that
    // same root.
    return bind(parent);
  }

  @NonNull
  public static FollowingRequestConsentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a `break` it still holds the id whose
    // lookup failed, which the code after the block turns into the error message.
    int id;
    missingId: {
      // Lookups run in this order. If several views are absent, only the first missing one in this
      // sequence is reported.
      id = R.id.all_the_games;
      RadioButton allTheGames = ViewBindings.findChildViewById(rootView, id);
      if (allTheGames == null) {
        break missingId;
      }

      id = R.id.all_the_games_with_one_player;
      RadioButton allTheGamesWithOnePlayer = ViewBindings.findChildViewById(rootView, id);
      if (allTheGamesWithOnePlayer == null) {
        break missingId;
      }

      id = R.id.allowed_players;
      RecyclerView allowedPlayers = ViewBindings.findChildViewById(rootView, id);
      if (allowedPlayers == null) {
        break missingId;
      }

      id = R.id.deny_access;
      RadioButton denyAccess = ViewBindings.findChildViewById(rootView, id);
      if (denyAccess == null) {
        break missingId;
      }

      id = R.id.only_this_game;
      RadioButton onlyThisGame = ViewBindings.findChildViewById(rootView, id);
      if (onlyThisGame == null) {
        break missingId;
      }

      id = R.id.request_following_consent_group;
      RadioGroup requestFollowingConsentGroup = ViewBindings.findChildViewById(rootView, id);
      if (requestFollowingConsentGroup == null) {
        break missingId;
      }

      id = R.id.request_message;
      AppCompatTextView requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each @NonNull field is filled.
      return new FollowingRequestConsentBinding(rootView, allTheGames, allTheGamesWithOnePlayer,
          allowedPlayers, denyAccess, onlyThisGame, requestFollowingConsentGroup, requestMessage);
    }
    // `getResourceName` yields a name of the form package:id/entry. For example, a missing
    // `request_message` produces a message ending in "id/request_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
