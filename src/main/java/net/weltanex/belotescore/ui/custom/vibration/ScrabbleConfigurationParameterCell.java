/*
 * Shows one text label whose string comes from a resource id held by an f_2 item. Every
 * constructor chains to the three-argument one, which creates the k0_2 binding that bind later
 * uses.
 */
package net.weltanex.belotescore.ui.custom.vibration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ib.k0_2;

import ua.f_2;

public final class ScrabbleConfigurationParameterCell extends FrameLayout {

    private final k0_2 binding;
    public ScrabbleConfigurationParameterCell(Context context) {
        this(context, null /* attrs */, 0 /* defStyleAttr */);
    }

    /**
     * item.c() must return a valid string resource id, because getString throws
     * Resources.NotFoundException otherwise.
     */
    public final void bind(f_2 item){
        binding.b.setText(getResources().getString(item.c()));
    }

    public ScrabbleConfigurationParameterCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0 /* defStyleAttr */);
    }

    public ScrabbleConfigurationParameterCell(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        binding = k0_2.c(LayoutInflater.from(context), this);
    }
}
