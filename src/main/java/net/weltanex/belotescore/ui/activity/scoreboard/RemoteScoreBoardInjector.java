package net.weltanex.belotescore.ui.activity.scoreboard;

/**
 * Hilt_RemoteScoreBoardActivity casts its generated component to this interface to inject itself.
 */
public interface RemoteScoreBoardInjector {
  void injectRemoteScoreBoardActivity(RemoteScoreBoardActivity remoteScoreBoardActivity);
}
