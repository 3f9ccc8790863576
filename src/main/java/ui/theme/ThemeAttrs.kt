/*
 * Extension helpers that read colors, ColorStateLists and sizes from the theme and from the
 * drawer's slider and header styles. Most go through resolveStyledArray, which obtains a
 * TypedArray with no AttributeSet, runs a lambda on it and then recycles it, so each lambda must
 * copy out plain values. Colors fall back in layers: first the style value, then the theme
 * attribute, then a bundled default color resource. Resource ids for ColorStateLists are turned
 * into lists by ColorResolver.
 */
package ui.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import colors.ColorResolver
import compat.R as CompatR
import materialdrawer.R

private val checkedState = intArrayOf(android.R.attr.state_checked)
private val selectedState = intArrayOf(android.R.attr.state_selected)
private val disabledState = intArrayOf(-android.R.attr.state_enabled)
private val emptyState = IntArray(0)

/**
 * Resolves references, so a color resource is loaded through ResourcesCompat with the theme. A
 * literal color such as #FF0000 comes back from data, and an attribute that is not found returns
 * defaultColor.
 */
@ColorInt
fun Context.resolveColorAttr(@AttrRes attr: Int, @ColorInt defaultColor: Int = 0): Int {
    val value = TypedValue()
    if (theme.resolveAttribute(attr, value, true)) {
        if (value.resourceId != 0) {
            return ResourcesCompat.getColor(resources, value.resourceId, theme)
        }
        return value.data
    }
    return defaultColor
}

/**
 * -1 marks an attribute the slider style leaves unset, and the function then returns null. The
 * array is recycled before ColorResolver runs, since only the id is needed.
 */
fun resolveColorStateList(ctx: Context, @StyleableRes attr: Int): ColorStateList? {
    val typedArray = ctx.obtainStyledAttributes(
        null,
        R.styleable.MaterialDrawerSliderView,
        R.attr.sliderStyle,
        R.style.SliderStyle
    )
    val resId = typedArray.getResourceId(attr, -1)
    typedArray.recycle()
    return if (resId != -1) ColorResolver.resolve(ctx, resId) else null
}

/**
 * Passing a null AttributeSet means values come only from defStyleAttr in the theme or from
 * defStyleRes. The TypedArray is recycled after resolver returns, so resolver must not keep it.
 */
fun <T> Context.resolveStyledArray(
    attrs: IntArray = R.styleable.MaterialDrawerSliderView,
    @AttrRes defStyleAttr: Int = R.attr.sliderStyle,
    @StyleRes defStyleRes: Int = R.style.SliderStyle,
    resolver: (TypedArray) -> T
): T {
    val ta = obtainStyledAttributes(null, attrs, defStyleAttr, defStyleRes)
    val result = resolver(ta)
    ta.recycle()
    return result
}

fun <T> Context.resolveStyledHeaderValue(resolver: (TypedArray) -> T): T =
    resolveStyledArray(R.styleable.AccountHeaderView, R.attr.headerStyle, R.style.HeaderStyle, resolver)

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * The fallback for the slider style's accent color is the theme attribute, then
 * defaultAccentColor. The fallback is computed on every call, even when the style sets the value.
 */
fun Context.resolveAccentColor(): Int = resolveStyledArray {
    it.getColor(
        R.styleable.MaterialDrawerSliderView_accentColor,
        resolveColorAttr(R.attr.accentColor, getColorCompat(R.color.defaultAccentColor))
    )
}

/**
 * Same fallback chain as the accent color, using the selection attributes and
 * defaultSelectionColor.
 */
fun Context.resolveSelectionColor(): Int = resolveStyledArray {
    it.getColor(
        R.styleable.MaterialDrawerSliderView_selectionColor,
        resolveColorAttr(R.attr.selectionColor, getColorCompat(R.color.defaultSelectionColor))
    )
}

/**
 * Reads the background id from the header style; -1 is passed on to ColorResolver when the
 * attribute is unset.
 */
fun Context.resolveHeaderBackground(): ColorStateList = resolveStyledHeaderValue {
    val resId = it.getResourceId(R.styleable.AccountHeaderView_headerBackground, -1)
    ColorResolver.resolve(this, resId)
}

fun Context.resolveHeaderTextColor(): ColorStateList = resolveStyledHeaderValue {
    val resId = it.getResourceId(R.styleable.AccountHeaderView_headerTextColor, -1)
    ColorResolver.resolve(this, resId)
}

/**
 * These three throw NullPointerException when the slider style leaves the given attribute unset.
 */
fun Context.resolveSelectedText(): ColorStateList =
    resolveColorStateList(this, R.styleable.MaterialDrawerSliderView_selectedTextColor)!!
fun Context.resolveUnselectedText(): ColorStateList =
    resolveColorStateList(this, R.styleable.MaterialDrawerSliderView_unselectedTextColor)!!
fun Context.resolveAccentText(): ColorStateList =
    resolveColorStateList(this, R.styleable.MaterialDrawerSliderView_accentTextColor)!!

fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels

/**
 * TypedValue starts with resourceId 0, so 0 comes back if the attribute does not resolve.
 */
fun Context.getSelectableItemBackground(): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    return typedValue.resourceId
}

fun Context.getActionBarSize(): Int {
    val size = getDimensionFromAttr(android.R.attr.actionBarSize)
    // getDimensionFromAttr returns 0 for an unset attribute, which selects the bundled default
    // height.
    return if (size == 0) {
        resources.getDimensionPixelSize(CompatR.dimen.actionBarDefaultHeight)
    } else {
        size
    }
}

/**
 * Index 0 refers to the single attribute in the array, and 0 is returned when it is missing.
 * finally recycles the array even if reading throws.
 */
fun Context.getDimensionFromAttr(@AttrRes attr: Int): Int {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
        return typedArray.getDimensionPixelSize(0, 0)
    } finally {
        typedArray.recycle()
    }
}
