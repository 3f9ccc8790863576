package net.weltanex.belotescore.ui.custom.timerspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner of whole numbers from 0 to 120 (minutes of a timer, overtime points per minute).
 * getValue is the selected number; setValue selects the largest entry not above the given number.
 */
public class IntegerSpinner extends AppCompatSpinner {
    private List<Integer> values;

    public IntegerSpinner(Context context) {
        super(context);
        init(context);
    }

    public IntegerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IntegerSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        values = createValues();
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /**
     * The numbers offered, in increasing order.
     */
    protected List<Integer> createValues() {
        return range(0, 120, 1);
    }

    protected static List<Integer> range(int from, int to, int step) {
        List<Integer> list = new ArrayList<>();
        for (int value = from; value <= to; value += step) {
            list.add(value);
        }
        return list;
    }

    public int getValue() {
        Object item = getSelectedItem();
        return item instanceof Integer ? (Integer) item : 0;
    }

    /**
     * A number below the first entry selects the first entry.
     */
    public void setValue(int value) {
        int position = 0;
        for (int index = 0; index < values.size(); index++) {
            if (values.get(index) <= value) {
                position = index;
            }
        }
        setSelection(position);
    }
}
