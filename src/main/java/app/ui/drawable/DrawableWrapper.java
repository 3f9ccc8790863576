/*
 * Abstract Drawable that forwards drawing, sizing, state, level, alpha, filter and configuration
 * calls to one wrapped Drawable, and uses DrawableCompat for tint, hotspot and auto-mirroring. It
 * registers itself as the wrapped drawable's callback, so invalidate and schedule requests from
 * the inner drawable are reissued through this wrapper's own callback. Subclasses override
 * individual members to change only those behaviors.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * The delegate; if null was passed in, the methods that call it directly throw
     * NullPointerException.
     */
    private Drawable wrapped;

    /**
     * Routed through setDrawable so the callback link is made from the start.
     */
    public DrawableWrapper(Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        // Detach the old delegate so it can no longer invalidate or schedule through this wrapper.
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            // Becoming the delegate's callback sends its invalidate, schedule and unschedule
            // requests to the three Callback methods below.
            drawable.setCallback(this);
        }
    }

    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    public int getOpacity() {
        return wrapped.getOpacity();
    }

    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    public int[] getState() {
        return wrapped.getState();
    }

    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    /**
     * Ignores who and invalidates the wrapper itself, so the host sees the request as coming from
     * the drawable it actually holds.
     */
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(wrapped);
    }

    public boolean isStateful() {
        return wrapped.isStateful();
    }

    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    /**
     * Keeps the delegate's bounds equal to the wrapper's after every bounds change.
     */
    protected void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    /**
     * Passes back the delegate's answer, which tells the framework whether a redraw is needed.
     */
    protected boolean onLevelChange(int level) {
        return wrapped.setLevel(level);
    }

    /**
     * Reschedules the same runnable and time on this wrapper's own callback.
     */
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(wrapped, mirrored);
    }

    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(wrapped, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    public void setTint(int tint) {
        DrawableCompat.setTint(wrapped, tint);
    }

    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(wrapped, tint);
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(wrapped, tintMode);
    }

    /**
     * Because || short-circuits, the delegate's setVisible runs only when super returns false. For
     * example, hiding a visible wrapper makes super return true, so the delegate is not told.
     */
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    /**
     * Unschedules through this wrapper's callback, matching scheduleDrawable.
     */
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
