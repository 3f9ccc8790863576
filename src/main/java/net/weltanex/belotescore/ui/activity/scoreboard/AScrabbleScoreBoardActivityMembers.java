/*
 * Static setters that assign a RoundSpeechFormatter and a DynamicModuleInstaller straight onto an
 * AScrabbleScoreBoardActivity's fields, so those fields cannot be private.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import oblanex.DynamicModuleInstaller;
import app.game.RoundSpeechFormatter;

public abstract class AScrabbleScoreBoardActivityMembers {

  public static void injectRoundToSpeechManager(AScrabbleScoreBoardActivity instance, RoundSpeechFormatter adapter) {
    instance.roundToSpeechManager = adapter;
  }

  public static void injectOnDemandDynamicFeatureManager(AScrabbleScoreBoardActivity instance, DynamicModuleInstaller mapper) {
    instance.onDemandDynamicFeatureManager = mapper;
  }
}
