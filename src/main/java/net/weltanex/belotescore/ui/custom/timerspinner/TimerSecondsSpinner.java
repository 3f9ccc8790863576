/*
 * Narrows the whole-number spinner to seconds in steps of 5, because the parent builds its list
 * and adapter from the overridden createValues.
 */
package net.weltanex.belotescore.ui.custom.timerspinner;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The seconds part of a per-turn timer: 0 to 55 in steps of 5.
 */
public class TimerSecondsSpinner extends IntegerSpinner {

    public TimerSecondsSpinner(Context context) {
        super(context);
    }

    public TimerSecondsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerSecondsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's constructor calls this, so it may use no field of this class. range keeps its
     * upper bound: 12 entries, 0 to 55, and setValue(37) selects 35.
     */
    @Override
    protected List<Integer> createValues() {
        return range(0, 55, 5);
    }
}
