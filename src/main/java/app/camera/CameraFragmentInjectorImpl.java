/*
 * Static helper that writes the given DictionaryImporter straight into a CameraFragment's
 * dictionaryManager field, with no null check.
 */
package app.camera;

import app.game.DictionaryImporter;

import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment;

public abstract class CameraFragmentInjectorImpl {

    public static void setDictionaryManager(CameraFragment fragments, DictionaryImporter instance) {
        fragments.dictionaryManager = instance;
    }
}
