/*
 * Hard-wired switch: isEnabled returns true on every call.
 */
package app.camera;

public abstract class Flags {

    public static boolean isEnabled() {
        return true;
    }
}
