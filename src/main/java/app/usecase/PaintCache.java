/*
 * Holds three Paint objects for drawing. Each is built on first access through a Kotlin lazy
 * delegate and then returned as the same instance to every caller. The two black paints differ
 * only in text size, 27 or 32, and draw centred, anti-aliased, bold default-typeface text. The
 * light gray paint sets only its colour.
 */
package app.usecase;

import android.graphics.Paint;
import android.graphics.Typeface;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PaintCache {
    /**
     * LazyKt.lazy without a mode argument is synchronized, so even concurrent first calls build
     * each Paint once.
     */
    private static final Lazy BLACK_BOLD_27$delegate = LazyKt.lazy(() -> createBlackBold27());
    private static final Lazy BLACK_BOLD_32$delegate = LazyKt.lazy(() -> createBlackBold32());
    private static final Lazy LIGHT_GRAY$delegate = LazyKt.lazy(() -> createLightGray());

    /**
     * The returned Paint is shared, so any change a caller makes to it affects every later user.
     */
    public static final Paint getBLACK_BOLD_27() {
        return blackBold27();
    }

    public static final Paint getBLACK_BOLD_32() {
        return blackBold32();
    }

    public static final Paint getLIGHT_GRAY() {
        return lightGray();
    }

    private static final Paint blackBold27() {
        return (Paint) BLACK_BOLD_27$delegate.getValue();
    }

    private static final Paint blackBold32() {
        return (Paint) BLACK_BOLD_32$delegate.getValue();
    }

    private static final Paint lightGray() {
        return (Paint) LIGHT_GRAY$delegate.getValue();
    }

    private static final Paint createBlackBold27() {
        Paint paint = new Paint();
        // Alpha 255 makes the colour fully opaque.
        paint.setARGB(255, 0, 0, 0);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(27.0F);
        paint.setAntiAlias(true);
        // Style 1 is Typeface.BOLD.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        return paint;
    }

    private static final Paint createBlackBold32() {
        Paint paint = new Paint();
        paint.setARGB(255, 0, 0, 0);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32.0F);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        return paint;
    }

    private static final Paint createLightGray() {
        Paint paint = new Paint();
        paint.setARGB(255, 240, 240, 240);
        return paint;
    }
}
