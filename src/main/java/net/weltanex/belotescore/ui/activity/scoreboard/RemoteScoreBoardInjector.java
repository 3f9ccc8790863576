/*
 * Activity-component entry point that Hilt_RemoteScoreBoardActivity casts its component to, then
 * calls to inject a RemoteScoreBoardActivity.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface RemoteScoreBoardInjector {
  void injectRemoteScoreBoardActivity(RemoteScoreBoardActivity remoteScoreBoardActivity);
}
