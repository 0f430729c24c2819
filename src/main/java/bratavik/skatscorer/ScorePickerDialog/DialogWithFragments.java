/*
 * Collects one round's result: the user checks a player in the radio grid, takes a score from a
 * pager button or types one, then presses one of three commit buttons that pass a signed score to
 * the game activity and close the dialog. Pager pages register themselves and report clicks
 * through setCurrentScore, which clears the mark on the other page. Typing into the empty score
 * field disables both pages, and emptying it enables them again and restores the last page score.
 * The init helpers called from onCreateView install every listener, so all later state changes
 * come from them.
 */
package bratavik.skatscorer.ScorePickerDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import bratavik.skatscorer.GameActivity;
import bratavik.skatscorer.R;

public class DialogWithFragments extends DialogFragment implements ScoreHost {
    public static final String TAG = "fragment_dialog";
    /**
     * The score the commit buttons use; zero counts as no score chosen and blocks the commit in
     * userInputValid.
     */
    private int currentScore;
    /**
     * The most recent score picked on a pager page, kept so that clearing the typed score falls
     * back to it.
     */
    private int lastScoreFromFragments;
    GameActivity gameActivity;
    ViewPager pager;
    Adapter adapter;
    ViewGroup mainLayout;
    /**
     * Set by the pages themselves through setFragmentReference and null until that page's onCreate
     * has run.
     */
    ViewPagerFragmentFarben viewPagerFragmentFarben;
    ViewPagerFragmentNull scoresNullFragment;


    public DialogWithFragments() {
    }

    public DialogWithFragments(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    /**
     * Callback shape for committing a signed score to a player given by index.
     */
    public interface DialogToActivityConnection {
        boolean commitScore(int playerindex, int score);
    }

    /**
     * Calls the dialog makes on its pages to mark, clear, and enable or disable them.
     */
    public interface ToFragment {
        void hello();
        int getLastScore();
        /**
         * Enables or disables all views in the fragment.
         * @param bool boolean, if views should be enabled or not
         */
        void setViewEnabled(boolean bool);

        void setNoScoreMarked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained or restored dialog commits to the activity it is attached to now.
        gameActivity = (GameActivity) context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its picked score across configuration changes.
        setRetainInstance(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainLayout = (ViewGroup) inflater.inflate(R.layout.dialog_scorepicker, container);

        // onAttach runs before the view is created, so gameActivity is already set when its
        // strings are read here.
        getDialog().setTitle(gameActivity.getString(R.string.addround));
        initEditText(mainLayout);
        initRadioGroup(mainLayout);
        initCommitButtons(mainLayout);

        pager = (ViewPager) mainLayout.findViewById(R.id.pager);
        // The child fragment manager makes this dialog the pages' parent fragment, which their
        // onCreate relies on to find it.
        adapter = new Adapter(getChildFragmentManager(), this);
        pager.setAdapter(adapter);

        return mainLayout;
    }

    @Override
    public void onDestroyView() {
        // On a retained dialog the dismiss listener is cleared before the view goes away, so
        // tearing down the view on a configuration change does not dismiss the dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setOnDismissListener(null);
        super.onDestroyView();
    }


    public void Dismiss() {
        getDialog().dismiss();
    }

    @Override
    public boolean setCurrentScore(int score, int fragmentId) {
        // Both fields take the page score, so a typed score that is later cleared reverts to this
        // value.
        currentScore = score;
        lastScoreFromFragments = currentScore;
        // A pick on page 0 clears any mark on the Null page and a pick on page 1 clears the Farben
        // page, leaving at most one marked button across both pages.
        if (fragmentId == 0 && scoresNullFragment != null) {
            scoresNullFragment.setNoScoreMarked();
        }
        if (fragmentId == 1 && viewPagerFragmentFarben != null) {
            viewPagerFragmentFarben.setNoScoreMarked();
        }
        // Always reports success.
        return true;
    }

    @Override
    public void setFragmentReference(Fragment fragment) {
        // Pages call this from their onCreate; each type fills its own field, so a re-created page
        // replaces the old reference.
        if (fragment instanceof ViewPagerFragmentFarben) {
            viewPagerFragmentFarben = (ViewPagerFragmentFarben) fragment;
        }
        if (fragment instanceof ViewPagerFragmentNull) {
            scoresNullFragment = (ViewPagerFragmentNull) fragment;
        }
        Log.i("Dialog", "gotta Ref");
    }


    private void initEditText(ViewGroup viewGroup) {
        EditText scoreEditText = (EditText) viewGroup.findViewById(R.id.scoreEditText);
        scoreEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged");
                // Clearing the field falls back to the last pager score, which is still 0 if no
                // page button was picked, and makes both pages usable again.
                if (s.toString().equals("")) {
                    currentScore = lastScoreFromFragments;
                    viewPagerFragmentFarben.setViewEnabled(true);
                    scoresNullFragment.setViewEnabled(true);
                    currentScore = lastScoreFromFragments;
                }
                if (s.toString().length() >= 1) {
                    // Typed text replaces any pager score. The pages are disabled only when text
                    // enters the empty field, typed or pasted, not on every keystroke.
                    currentScore = Integer.parseInt(s.toString());
                    // The length minus inserted plus removed characters is the length before the
                    // change: typing "2" into an empty field gives 1 - 1 + 0 = 0, so the pages are
                    // disabled, while typing "5" after it gives 2 - 1 + 0 = 1 and nothing changes.
                    if (s.length() - count + before == 0) {
                        viewPagerFragmentFarben.setViewEnabled(false);
                        scoresNullFragment.setViewEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRadioGroup(final ViewGroup viewGroup) {
        Log.d(TAG, "initRadioGroup");
        final RadioButtonGrid radioButtonGrid = (RadioButtonGrid) viewGroup.findViewById(R.id.radioGroup);
        RadioButton firstPlayerRB = (RadioButton) viewGroup.findViewById(R.id.firstPlayerRB);
        RadioButton secondPlayerRB = (RadioButton) viewGroup.findViewById(R.id.secondPlayerRB);
        RadioButton thirdPlayerRB = (RadioButton) viewGroup.findViewById(R.id.thirdPlayerRB);
        // Players one to three always get a button; the fourth is optional.
        firstPlayerRB.setText(gameActivity.getFirstPlayer().getName());
        secondPlayerRB.setText(gameActivity.getSecondPlayer().getName());
        thirdPlayerRB.setText(gameActivity.getThirdPlayer().getName());
        // Four players fill a 2 by 2 grid; with three the fourth button is removed and the rest
        // share one row of three, so getCheckedRadioButtonIndex then finds only three children.
        if (gameActivity.getFourthPlayer() != null) {
            radioButtonGrid.setRowCount(2);
            radioButtonGrid.setColumnCount(2);
            ((RadioButton) viewGroup.findViewById(R.id.fourthPlayerRB)).setText(gameActivity.getFourthPlayer().getName());
        } else {
            radioButtonGrid.removeView(viewGroup.findViewById(R.id.fourthPlayerRB));
            radioButtonGrid.setRowCount(1);
            radioButtonGrid.setColumnCount(3);
        }
    }

    /*
    Initialise the buttons to commit the score
     */
    private void initCommitButtons(final ViewGroup viewGroup) {
        // The three buttons differ only in the sign and factor applied to currentScore: with a
        // score of 18 they commit -18, -36 and 18.
        Button commitLost1Button = (Button) viewGroup.findViewById(R.id.commitLost1);
        Button commitLost2Button = (Button) viewGroup.findViewById(R.id.commitLost2);
        Button commitWonButton = (Button) viewGroup.findViewById(R.id.commitWon);
        commitLost1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is looked up on each click, so the selection read is the one current at
                // commit time.
                final RadioButtonGrid radioButtonGrid = (RadioButtonGrid) viewGroup.findViewById(R.id.radioGroup);
                int selectedRadioButtonIndex = radioButtonGrid.getCheckedRadioButtonIndex();
                // Invalid input leaves the dialog open and makes the missing part blink.
                if (!userInputValid(viewGroup, selectedRadioButtonIndex))
                    return;
                gameActivity.commitScore(selectedRadioButtonIndex, -currentScore);
                // Dismissal follows the commit, so the dialog closes only after the score was
                // handed to the activity.
                Dismiss();
            }
        });
        commitLost2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RadioButtonGrid radioButtonGrid = (RadioButtonGrid) viewGroup.findViewById(R.id.radioGroup);
                int selectedRadioButtonIndex = radioButtonGrid.getCheckedRadioButtonIndex();
                if (!userInputValid(viewGroup, selectedRadioButtonIndex))
                    return;
                gameActivity.commitScore(selectedRadioButtonIndex, currentScore * -2);
                Dismiss();
            }
        });
        commitWonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RadioButtonGrid radioButtonGrid = (RadioButtonGrid) viewGroup.findViewById(R.id.radioGroup);
                int selectedRadioButtonIndex = radioButtonGrid.getCheckedRadioButtonIndex();
                if (!userInputValid(viewGroup, selectedRadioButtonIndex))
                    return;
                gameActivity.commitScore(selectedRadioButtonIndex, currentScore);
                Dismiss();
            }
        });
    }

    /**
     * @param viewGroup, the layout in which the RadioButton-Selection takes place
     * @param index      , the index of the currently selected Radio-Button
     * @return true, if user input was fine.
     * false, if the user has not selected a player
     * false, if the user has not chosen or entered a score
     */
    private boolean userInputValid(ViewGroup viewGroup, int index) {
        // The player is checked first, so with neither a player nor a score only the radio grid
        // blinks.
        if (index == -1) {
            blinkView((RadioButtonGrid) viewGroup.findViewById(R.id.radioGroup));
            return false;
        }
        // A typed "0" also leaves zero here and is rejected like a missing score.
        if (currentScore == 0) {
            blinkView((ViewPager) viewGroup.findViewById(R.id.pager));
            return false;
        }
        return true;
    }

    private void blinkView(ViewGroup gridLayout) {
        // Scales by 10 percent around the view's center; with one reversed repeat of 100 ms each,
        // the view grows and shrinks back within 200 ms.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.f, 1.1f, 1.f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(100);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(1);
        gridLayout.startAnimation(scaleAnim);
    }

}
