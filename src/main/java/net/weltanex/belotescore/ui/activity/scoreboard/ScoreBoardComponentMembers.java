/*
 * Static setters that fill three fields of a ScoreBoardPresenterBase: an AnonymousSignIn, a
 * RoundsForGameUseCase and a ScoreboardImageUseCase. Each writes its field directly and checks
 * nothing, so a null argument leaves that field null.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import app.game.AnonymousSignIn;
import app.usecase.RoundsForGameUseCase;
import app.usecase.ScoreboardImageUseCase;

public abstract class ScoreBoardComponentMembers {

  public static void injectGamePresenterDependency(ScoreBoardPresenterBase instance, AnonymousSignIn remoteRoundDataSource) {
    instance.gamePresenterDependency = remoteRoundDataSource;
  }

  public static void injectGetRemainingTilesUseCase(ScoreBoardPresenterBase instance, RoundsForGameUseCase getRemainingTilesUseCase) {
    instance.getRemainingTilesUseCase = getRemainingTilesUseCase;
  }

  public static void injectGenerateScoreSharingAssetsUseCase(ScoreBoardPresenterBase instance, ScoreboardImageUseCase getScoreboardUrl) {
    instance.generateScoreSharingAssetsUseCase = getScoreboardUrl;
  }
}
