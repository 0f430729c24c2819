/*
 * Builds the first pager page: sets four icon images and labels a grid of score buttons, each
 * showing a base value from grundwerte times a factor starting at 2, so each row holds the
 * multiples of one base value. Click handling, marking and reporting come from the base class.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import bratavik.skatscorer.R;

public class ViewPagerFragmentFarben extends ViewPagerFragment {
    private static final String TAG = "ScoresFarbenFragment";

    /**
     * One base value per button row, in row order.
     */
    private static final int[] grundwerte = new int[]{
            9, 10, 11, 12, 24
    };
    private final int PAGE_ID = 0;

    public ViewPagerFragmentFarben() {
    }

    public ViewPagerFragmentFarben(DialogWithFragments host) {
        super(host);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Uses this page's own layout in place of the base one and adds the icons before wiring
        // the buttons.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout
                .scoresfirstpage, container, false);
        initIcons(view);
        initScoreButtons(view);
        getActivity();
        return view;
    }

    private void initIcons(ViewGroup view) {
        ((ImageView) view.findViewById(R.id.diamondsicon)).setImageResource(R.drawable.diamond20);
        ((ImageView) view.findViewById(R.id.heartsicon)).setImageResource(R.drawable.heart);
        ((ImageView) view.findViewById(R.id.spadesicon)).setImageResource(R.drawable.spades1);
        ((ImageView) view.findViewById(R.id.clubsicon)).setImageResource(R.drawable.clubs);
    }

    @Override
    protected void initScoreButtons(ViewGroup view) {
        ArrayList<Button> buttons = new ArrayList<>();
        GridLayout scoreGrid = (GridLayout) view.findViewById(R.id.scorebuttonsgrid);
        // Factors run from 2 up to the column count plus one, one factor per column: with 5
        // columns they are 2 to 6.
        int numFactors = scoreGrid.getColumnCount() + 1;
        Button currentButton;
        int currentGrundwert = 0;
        // Each row reads one entry of grundwerte, so the rows used follow its five entries in
        // order.
        int rows = scoreGrid.getRowCount() - 1; // the last row holds no score buttons
        // each button shows a base value multiplied by a factor
        for (int row = 0; row < rows; row++) {
            for (int factor = 2; factor <= numFactors; factor++) {
                currentGrundwert = grundwerte[row];
                // the score buttons start after the first five children of the grid
                LinearLayout parentLayout = (LinearLayout) scoreGrid.getChildAt(row * scoreGrid.getColumnCount() + 5 + (factor - 2));
                currentButton = (Button) parentLayout.getChildAt(0);
                currentButton.setText(currentGrundwert * factor + "");
                currentButton.setOnClickListener(this);
                buttons.add(currentButton);
            }
        }

    }

    @Override
    protected int getPageID() {
        return PAGE_ID;
    }
}
