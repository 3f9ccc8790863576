package net.weltanex.belotescore.ui.activity.scoreboard;

/**
 * Cast target in Hilt_ScoreBoardActivity.inject(). The generated component must implement it.
 */
public interface ScoreBoardActivityInjector {
  void injectScoreBoardActivity(ScoreBoardActivity scoreBoardActivity);
}
