/*
 * Static setters storing SharedPreferences and Resources on a ReviewAwareActivity; the two are
 * independent, so either field stays null until its own setter runs.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.content.SharedPreferences;
import android.content.res.Resources;

public abstract class ScoreBoardPreferencesInjector {

  public static void injectSharedPreferences(ReviewAwareActivity instance, SharedPreferences preferences) {
    instance.sharedPreferences = preferences;
  }

  public static void injectResources(ReviewAwareActivity instance, Resources resources) {
    instance.resources = resources;
  }
}
