/*
 * Activity-component entry point that Hilt_ScoreBoardActivity casts its component to, then calls
 * to inject a ScoreBoardActivity.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ScoreBoardActivityInjector {
  void injectScoreBoardActivity(ScoreBoardActivity scoreBoardActivity);
}
