package window;

/**
 * Various window type
 */
public enum WindowType {
    PHONE_WINDOW,
    POPUP_WINDOW,
    TOOLTIP,
    TOAST,
    /**
     * Fallback value, distinct from the four concrete window kinds above.
     */
    UNKNOWN
}
