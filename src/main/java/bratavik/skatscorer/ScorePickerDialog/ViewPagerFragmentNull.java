/*
 * Builds the second pager page by labeling four score buttons with the fixed values in grundwerte
 * and wiring them to the base class's click handling, which parses a clicked button's label as the
 * score.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import bratavik.skatscorer.R;

/**
 * This fragment will be instantiated as the second page of the dialog_scorepicker.
 * It contains score buttons for Null (+Hand) and Null Ouvert (+Hand)
 */
public class ViewPagerFragmentNull extends ViewPagerFragment {
    private static final String TAG = "ViewPagerFragmentNull";
    private final int PAGE_ID = 1;
    private final String[] grundwerte = new String[]{
            "23", "35", "46", "59"
    };


    public ViewPagerFragmentNull() {
    }

    public ViewPagerFragmentNull(DialogWithFragments host) {
        super(host);
    }

    @Override
    protected void initScoreButtons(ViewGroup view) {
        scoreButtons = new ArrayList<>();
        GridLayout scoreGrid = (GridLayout) view.findViewById(R.id.scoressecondpage);
        Button currentButton = null;
        for (int score = 0; score < 4; score++) {
            // The buttons follow five leading grid children, so score index 0 reads child 5 and
            // index 3 reads child 8, each holding its button as first child.
            LinearLayout parentLayout = (LinearLayout) scoreGrid.getChildAt(score + 5);
            currentButton = (Button) parentLayout.getChildAt(0);
            currentButton.setText(grundwerte[score]);
            currentButton.setOnClickListener(this);
            // Kept in scoreButtons in the same order as grundwerte.
            scoreButtons.add(currentButton);
        }
    }

    @Override
    protected int getPageID() {
        return PAGE_ID;
    }
}
