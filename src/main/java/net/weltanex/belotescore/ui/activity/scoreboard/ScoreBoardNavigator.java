/*
 * Score board navigation; each call receives the hosting AppCompatActivity, one to open settings
 * for a Game, the other a dialog for a Game and an IdEntityPair.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import net.weltanex.belotescore.data.models.Game;
import app.room2.IdEntityPair;

public interface ScoreBoardNavigator {
    void showSettings(AppCompatActivity activity, SharedPreferences sharedPreferences, Resources resources, Game game);
    void showGameDialog(AppCompatActivity activity, Game game, IdEntityPair player);
}
