/*
 * Static setters that each store one collaborator of ScoreboardPresenter, from the Application to
 * use cases, managers and listeners. Every setter writes a package-visible field directly with no
 * null check. A null argument therefore leaves that field null, and a repeat call keeps the last
 * value. Because no setter reads another field, any order of calls gives the same result.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.app.Application;

import oblanex.DynamicModuleLoader;
import app.game.controller.GameController;
import app.game.DictionaryImporter;
import app.game.GameAnalyticsLogger;
import app.usecase.GameByIdLoader;
import app.game.RoundSpeaker;
import oblanex.AssetPackObserver;
import factory.CreateRoomUseCase;
import factory.DeleteRoomUseCase;
import app.layout.Client;
import app.usecase.AddRoundUseCase;
import app.usecase.ChallengeRoundHandler;
import app.usecase.ChallengerUseCase;
import usecase.DeleteIrregularDrawPenaltyRoundUseCase;
import app.usecase.DictionaryLookup;
import app.usecase.GameDeleter;
import app.usecase.GamePlayerUpdateHandler;
import factory.InvitationListener;
import app.usecase.NotImplementedUseCase;
import app.usecase.RoundScoreHandler;

public abstract class ScoreBoardInjections {

  public static void injectAddRoundUseCase(ScoreboardPresenter instance, AddRoundUseCase presenter) {
    instance.addRoundUseCase = presenter;
  }

  public static void injectAddTurnPenaltyUseCase(ScoreboardPresenter instance, ChallengerUseCase addTurnPenaltyUseCase) {
    // The ChallengerUseCase is what the presenter holds as addTurnPenaltyUseCase; trace its use by
    // the field, not the type.
    instance.addTurnPenaltyUseCase = addTurnPenaltyUseCase;
  }

  public static void injectApplication(ScoreboardPresenter instance, Application app) {
    // The Application is stored rather than an activity, so this reference does not tie the
    // presenter to one activity instance.
    instance.app = app;
  }

  public static void injectCheckWordsUseCase(ScoreboardPresenter instance, DictionaryLookup players) {
    // A DictionaryLookup is stored as checkWordsUseCase.
    instance.checkWordsUseCase = players;
  }

  public static void injectCreateRoomUseCase(ScoreboardPresenter instance, CreateRoomUseCase createRoomUseCase) {
    instance.createRoomUseCase = createRoomUseCase;
  }

  public static void injectDeleteGameUseCase(ScoreboardPresenter instance, GameDeleter deleteGameUseCase) {
    instance.deleteGameUseCase = deleteGameUseCase;
  }

  public static void injectDeleteIrregularDrawPenaltyRoundUseCase(ScoreboardPresenter instance, DeleteIrregularDrawPenaltyRoundUseCase deleteIrregularDrawPenaltyRoundUseCase) {
    instance.deleteIrregularDrawPenaltyRoundUseCase = deleteIrregularDrawPenaltyRoundUseCase;
  }

  public static void injectDictionaryManager(ScoreboardPresenter instance, DictionaryImporter manager) {
    // A DictionaryImporter is stored as dictionaryManager.
    instance.dictionaryManager = manager;
  }

  public static void injectDiscardLastRoundUseCase(ScoreboardPresenter instance, ChallengeRoundHandler discardLastRoundUseCase) {
    // A ChallengeRoundHandler is stored as discardLastRoundUseCase.
    instance.discardLastRoundUseCase = discardLastRoundUseCase;
  }

  public static void injectImageProcessor(ScoreboardPresenter instance, Client imageProcessor) {
    // A Client is stored as imageProcessor.
    instance.imageProcessor = imageProcessor;
  }

  public static void injectInvitationPresenter(ScoreboardPresenter instance, GameController presenter) {
    // A GameController is stored as invitationPresenter.
    instance.invitationPresenter = presenter;
  }

  public static void injectLoadGameUseCase(ScoreboardPresenter instance, GameByIdLoader loadGameUseCase) {
    // A GameByIdLoader is stored as loadGameUseCase.
    instance.loadGameUseCase = loadGameUseCase;
  }

  public static void injectModifyIrregularDrawPenaltyRoundUseCase(ScoreboardPresenter instance, RoundScoreHandler modifyIrregularDrawPenaltyRoundUseCase) {
    // A RoundScoreHandler is stored as modifyIrregularDrawPenaltyRoundUseCase, while the delete
    // counterpart above takes DeleteIrregularDrawPenaltyRoundUseCase itself.
    instance.modifyIrregularDrawPenaltyRoundUseCase = modifyIrregularDrawPenaltyRoundUseCase;
  }

  public static void injectInvitationListener(ScoreboardPresenter instance, InvitationListener invitationListener) {
    instance.invitationListener = invitationListener;
  }

  public static void injectOnDemandAssetsManager(ScoreboardPresenter instance, AssetPackObserver onDemandAssetsManager) {
    // An AssetPackObserver is stored as onDemandAssetsManager.
    instance.onDemandAssetsManager = onDemandAssetsManager;
  }

  public static void injectDynamicModuleInstaller(ScoreboardPresenter instance, DynamicModuleLoader localization) {
    // The presenter gets a DynamicModuleLoader, a different type from the DynamicModuleInstaller
    // that AScrabbleScoreBoardActivityMembers gives the activity.
    instance.dynamicModuleInstaller = localization;
  }

  public static void injectRoundSpeaker(ScoreboardPresenter instance, RoundSpeaker roundToSpeechManager) {
    // Likewise the presenter holds a RoundSpeaker, while the activity receives a
    // RoundSpeechFormatter.
    instance.roundSpeaker = roundToSpeechManager;
  }

  public static void injectTrackingManager(ScoreboardPresenter instance, GameAnalyticsLogger trackingManager) {
    // A GameAnalyticsLogger is stored as trackingManager.
    instance.trackingManager = trackingManager;
  }

  public static void injectUpdateGamePlayerUseCase(ScoreboardPresenter instance, GamePlayerUpdateHandler updateGamePlayerUseCase) {
    instance.updateGamePlayerUseCase = updateGamePlayerUseCase;
  }

  public static void injectDeleteRoomUseCase(ScoreboardPresenter instance, DeleteRoomUseCase deleteRoomUseCase) {
    instance.deleteRoomUseCase = deleteRoomUseCase;
  }

  public static void injectNotImplementedUseCase(ScoreboardPresenter instance, NotImplementedUseCase updateRoundUseCase) {
    instance.notImplementedUseCase = updateRoundUseCase;
  }
}
