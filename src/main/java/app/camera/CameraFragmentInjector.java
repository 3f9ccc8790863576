package app.camera;

import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment;

public interface CameraFragmentInjector {

    /**
     * Fills the given camera fragment's injected fields.
     */
    void injectInto(CameraFragment fragments);
}
