/*
 * Hilt entry point, installed in the fragment component, through which a CameraFragment gets its
 * injected members filled.
 */
package app.camera;

import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraFragmentInjector {

    void injectInto(CameraFragment fragments);
}
