// Stand-in for PyTorch Android lite's org.pytorch.LiteModuleLoader (pytorch_android_lite is not served
// here): loading checks that the model file or asset exists, failing with a RuntimeException when it
// does not, and returns a Module that cannot run (see Module).
package org.pytorch;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class LiteModuleLoader {
    private LiteModuleLoader() {
    }

    public static Module load(String modelPath) {
        if (!new File(modelPath).isFile()) {
            throw new RuntimeException("open file failed, file path: " + modelPath);
        }
        return new Module(modelPath);
    }

    public static Module loadModuleFromAsset(AssetManager assetManager, String assetName) {
        try (InputStream in = assetManager.open(assetName)) {
            return new Module("asset:" + assetName);
        } catch (IOException e) {
            throw new RuntimeException("open asset failed: " + assetName, e);
        }
    }
}
