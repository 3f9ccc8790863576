/*
 * Static setters that each write one dependency straight into one field of a p instance, with no
 * null check or copying. Because every setter touches a distinct field, they can be called in any
 * order, and a field nobody sets stays at its prior value. Field names do not always match the
 * injected type names, so go by the setter, not by type.
 */
package app.camera;

import app.game.AnonymousSignIn;
import app.game.ContextSetup;
import app.game.DictionaryImporter;
import app.game.GameAnalyticsLogger;

import android.app.Application;
import android.content.SharedPreferences;

import app.text.Cache;

import app.usecase.AddRoundUseCase;

import app.layout.Client;

import app.backup.UploadImage;

public abstract class CameraModuleWiring {

    public static void setAddRoundUseCase(p module, AddRoundUseCase instance) {
        module.addRoundUseCase = instance;
    }

    public static void setApplication(p module, Application instance) {
        module.app = instance;
    }

    public static void setAuthenticationManager(p module, AnonymousSignIn instance) {
        module.authenticationManager = instance;
    }

    public static void setDictionaryManager(p module, DictionaryImporter instance) {
        module.dictionaryManager = instance;
    }

    /**
     * The imageProcessor field is filled from a Client instance.
     */
    public static void setImageProcessor(p module, Client instance) {
        module.imageProcessor = instance;
    }

    /**
     * The remoteTracingManager field takes a ContextSetup, while tracer below takes a Cache.
     */
    public static void setRemoteTracingManager(p module, ContextSetup instance) {
        module.remoteTracingManager = instance;
    }

    public static void setPreferences(p module, SharedPreferences instance) {
        module.sharedPreferences = instance;
    }

    public static void setTracer(p module, Cache instance) {
        module.tracer = instance;
    }

    public static void setTrackingManager(p module, GameAnalyticsLogger instance) {
        module.trackingManager = instance;
    }

    public static void setUploadInputPictureUseCase(p module, UploadImage instance) {
        module.uploadInputPictureUseCase = instance;
    }
}
