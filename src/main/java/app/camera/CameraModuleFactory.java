/*
 * Static factory that returns a new p on every call.
 */
package app.camera;

import uf.d_2;

public abstract class CameraModuleFactory implements d_2 {

    public static p newCameraModule() {
        return new p();
    }
}
