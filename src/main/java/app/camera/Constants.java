package app.camera;

public abstract class Constants {
    // Class name of the camera module, used as a lookup key
    public static String className = "wl.p";
}
