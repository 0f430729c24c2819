/*
 * Makes a GridLayout act as a single-choice radio group: every RadioButton added gets the grid as
 * its click listener, and each click unchecks the previously clicked button before checking the
 * new one. The dialog reads the selection by child position.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * A GridLayout of RadioButtons in which only one button can be checked at a time.
 */
public class RadioButtonGrid extends GridLayout implements View.OnClickListener {

    private static final String TAG = "ToggleButtonGroupTableLayout";
    private RadioButton activeRadioButton;


    public RadioButtonGrid(Context context) {
        super(context);
    }

    public RadioButtonGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Both addView overrides wire the new child, so buttons added by layout inflation or by
        // code join the group alike.
        super.addView(child, index, params);
        setChildrenOnClickListener(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setChildrenOnClickListener(child);
    }

    private void setChildrenOnClickListener(View v) {
        if (v instanceof RadioButton) {
            v.setOnClickListener(this);
        }
    }

    /**
     * returns the index of the checked RadioButton
     * or -1 if no RadioButton was checked
     */
    public int getCheckedRadioButtonIndex() {
        // The first three children are cast as RadioButtons; the fourth is optional, since
        // getChildAt returns null past the last child, and the index order is the player order the
        // dialog commits with.
        if (((RadioButton) getChildAt(0)).isChecked())
            return 0;
        else if (((RadioButton) getChildAt(1)).isChecked())
            return 1;
        else if (((RadioButton) getChildAt(2)).isChecked())
            return 2;
        else if (getChildAt(3) != null && ((RadioButton) getChildAt(3)).isChecked())
            return 3;
        else
            return -1;
    }

    @Override
    public void onClick(View v) {
        RadioButton clickedButton = (RadioButton) v;
        // activeRadioButton changes only through clicks, so a button checked any other way is not
        // unchecked here.
        if (activeRadioButton != null) {
            activeRadioButton.setChecked(false);
        }
        clickedButton.setChecked(true);
        activeRadioButton = clickedButton;
    }
}
