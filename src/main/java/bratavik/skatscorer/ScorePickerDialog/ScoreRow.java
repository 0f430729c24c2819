/*
 * Shows one committed round as a row: a round number from a static counter shared by all rows, a
 * "-" for each player, and the round's score under the player who played it. Tapping the row
 * highlights it and asks for confirmation before the host activity removes it, and every way of
 * closing the prompt removes the highlight.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bratavik.skatscorer.GameActivity;
import bratavik.skatscorer.R;
import bratavik.skatscorer.models.Round;

/**
 * A single row of score labels showing the score of one round.
 */
public class ScoreRow extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "ScoreRow";
    /**
     * Shared by every row; each constructor raises it, so rows are numbered in creation order, and
     * the static helpers let other code adjust it.
     */
    private static int roundcount = 0;
    /**
     * Lets the anonymous dialog listeners pass this row on, since this inside them refers to the
     * listener.
     */
    private final ScoreRow thisScoreRow = this;
    GameActivity host;
    private Round round;

    public ScoreRow(Context context, GameActivity host, Round round, boolean gameHasFourPlayers) {
        super(context);
        this.round = round;
        this.host = host;
        inflate(context, R.layout.scorerow3, this);
        // Raised before it is shown, so the first row after a reset is numbered 1.
        roundcount++;
        ((TextView) findViewById(R.id.ronolabel)).setText(roundcount + "");
        ((TextView) findViewById(R.id.firstScoreLabel)).setText("-");
        ((TextView) findViewById(R.id.secondScoreLabel)).setText("-");
        ((TextView) findViewById(R.id.thirdScoreLabel)).setText("-");

        if (gameHasFourPlayers) {
            // With four players a fourth label is appended; zero width with weight 1 lets it take
            // its share of the row by weight.
            TextView fourthScoreLabel = (TextView) View.inflate(getContext(), R.layout.scorelabel, null);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            fourthScoreLabel.setLayoutParams(lp);
            ((LinearLayout) getChildAt(0)).addView(fourthScoreLabel);
            fourthScoreLabel.setText("-");
        }
        TextView scoreLabel;
        // Player labels follow one leading child of the row, hence the +1: player index 2 writes
        // into child 3.
        scoreLabel = (TextView) (((LinearLayout) getChildAt(0)).getChildAt(round.getPlayerIndex() + 1));
        scoreLabel.setText(round.getScore() + "");
        this.setOnClickListener(this);

    }

    public static int decrementRoundcount() {
        // Pre-decrement, so the returned value is the new count.
        return --roundcount;
    }

    public static void resetRoundcount() {
        roundcount = 0;
    }

    public static int getRoundcount() {
        return roundcount;
    }

    public static void incrementRoundcount() {
        roundcount++;
    }

    public Round getRound() {
        return round;
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClickListener implementation in scorerow");
        // The highlight marks which row the prompt is about; each of the three listeners below
        // sets the background back to transparent.
        setBackgroundColor(getResources().getColor(R.color.fab_material_teal_500));
        new AlertDialog.Builder(host)
                .setTitle(getContext().getString(R.string.deleteroundtitle))
                .setMessage(getContext().getString(R.string.deleteroundtext))
                .setPositiveButton(host.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setBackgroundColor(Color.TRANSPARENT);
                        // Only the positive answer removes the row, passing this row to the host.
                        host.removeRound(thisScoreRow);
                    }
                })
                .setNegativeButton(host.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setBackgroundColor(Color.TRANSPARENT);

                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setBackgroundColor(Color.TRANSPARENT);
                    }
                })
                .show();
    }

}
