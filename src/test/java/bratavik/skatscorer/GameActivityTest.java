/*
 * Drives GameActivity through Robolectric the way a user would, with one test for each job of the
 * score sheet: setting up players, resuming, adding, deleting and clearing rounds, moving the
 * giving player, and leaving. Most tests build the activity with start or newGame. They act
 * through clicks, typed text and menu items, then read the screen back as bracketed text lists
 * through row, texts and giver, and check storage through the data sources. The click, commit and
 * openPicker helpers idle the main looper after acting, so posted work such as showing dialogs and
 * fragment transactions has run before the next step. Stored players and rounds carry over from
 * one activity to the next within a test, and the resume and restart tests rely on that.
 */
package bratavik.skatscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import bratavik.skatscorer.ScorePickerDialog.DialogWithFragments;
import bratavik.skatscorer.models.Round;
import bratavik.skatscorer.persisstence.PlayersDataSource;

/**
 * The jobs of the score sheet, driven through GameActivity and its dialogs as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    // Job 1: new game

    @Test
    public void newGameStoresThreePlayersAndDropsTheFourthColumn() {
        GameActivity activity = start();
        AlertDialog setup = ShadowAlertDialog.getLatestAlertDialog();
        // The setup dialog appears by itself on a start with no stored players; start has already
        // idled the looper, so it is showing.
        assertEquals("Who is playing?", shadowOf(setup).getTitle().toString());
        acceptPlayers(setup, "Ann", "Bob", "Cid");

        assertEquals("[Ann, Bob, Cid]", texts(activity, R.id.playerHeadline));
        // Four children are the head label plus three player cells: with three names the fourth
        // column is removed, not left empty.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.finalplayerscores)).getChildCount());
        // This reads through a fresh PlayersDataSource, so it checks what was stored, not only
        // what is shown.
        assertEquals(3, players().size());
    }

    @Test
    public void fourthPlayerFieldIsEnabledByTheCheckbox() {
        GameActivity activity = start();
        AlertDialog setup = ShadowAlertDialog.getLatestAlertDialog();
        View fourth = setup.findViewById(R.id.editText4);
        // The fourth name field stays disabled until the checkbox is clicked; newGame clicks the
        // checkbox for four names for this reason.
        assertFalse(fourth.isEnabled());
        setup.findViewById(R.id.player4checkBox).performClick();
        assertTrue(fourth.isEnabled());
        acceptPlayers(setup, "Ann", "Bob", "Cid", "Dan");

        assertEquals("[Ann, Bob, Cid, Dan]", texts(activity, R.id.playerHeadline));
        // A new game starts every final score at 0.
        assertEquals("[0, 0, 0, 0]", texts(activity, R.id.finalplayerscores));
        assertEquals(4, players().size());
    }

    @Test
    public void declineClosesTheApp() {
        GameActivity activity = start();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Declining the setup dialog finishes the activity before any player is written.
        assertTrue(activity.isFinishing());
        assertEquals(0, players().size());
    }

    // Job 2: resume

    @Test
    public void restartShowsStoredPlayersRoundsAndGivingPlayer() {
        GameActivity first = newGame("Ann", "Bob", "Cid");
        // These rounds are written straight to storage and bypass the picker, so only the restart
        // turns them into rows.
        first.getRoundsDataSource().createRound(new Round(36, 0));
        first.getRoundsDataSource().createRound(new Round(-46, 1));
        // Tapping the third name makes player index 2 the giver and stores that choice, which the
        // restarted activity must show.
        first.findViewById(R.id.thirdplayerTextView).performClick();

        GameActivity activity = start();
        // Stored players skip the setup dialog. ShadowAlertDialog was reset by newGame, so null
        // here means this start showed no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("[Ann, Bob, Cid]", texts(activity, R.id.playerHeadline));
        // Each row lists its number, then one cell per seat, with - for seats that have no score
        // in that round; the fourth cell stays even with three players.
        assertEquals("[1, 36, -, -]", row(activity, 0));
        assertEquals("[2, -, -46, -]", row(activity, 1));
        assertEquals("[36, -46, 0]", texts(activity, R.id.playersumscorelayout));
        // The asserted totals add up as Ann 36 + 50 for her won game + 40 for Bob's lost game =
        // 126, Bob -46 - 50 = -96, and Cid 0 + 40 = 40.
        assertEquals("[126, -96, 40]", texts(activity, R.id.finalplayerscores));
        assertEquals(2, giver(activity));
    }

    // Job 3: add a round

    @Test
    public void wonCommitsThePickedScoreForTheChosenPlayer() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        ViewGroup picker = openPicker(activity);
        // A player is chosen before the score; the second radio button stands for player index 1.
        picker.findViewById(R.id.secondPlayerRB).performClick();
        clickText(picker, "36");
        // commitWon stores the picked score as it is, positive.
        commit(picker, R.id.commitWon);

        assertEquals(1, rows(activity).getChildCount());
        assertEquals("[1, -, 36, -]", row(activity, 0));
        // The committed round is both shown and stored, with the radio button's index as
        // playerIndex.
        List<Round> stored = activity.getRoundsDataSource().getAllRounds();
        assertEquals(1, stored.size());
        assertEquals(36, stored.get(0).getScore());
        assertEquals(1, stored.get(0).getPlayerIndex());
        // After a commit the picker fragment is gone from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_dialog"));
    }

    @Test
    public void lostAndLostTwiceCommitNegativeScoresFromTheNullPage() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        ViewGroup picker = openPicker(activity);
        picker.findViewById(R.id.firstPlayerRB).performClick();
        clickText(picker, "23");
        // commitLost1 negates the score, so 23 becomes -23.
        commit(picker, R.id.commitLost1);
        picker = openPicker(activity);
        picker.findViewById(R.id.thirdPlayerRB).performClick();
        clickText(picker, "59");
        // commitLost2 negates and doubles the score, so 59 becomes -118.
        commit(picker, R.id.commitLost2);

        assertEquals("[1, -23, -, -]", row(activity, 0));
        assertEquals("[2, -, -, -118]", row(activity, 1));
    }

    @Test
    public void typedScoreReplacesThePickedOneUntilItIsCleared() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        ViewGroup picker = openPicker(activity);
        picker.findViewById(R.id.firstPlayerRB).performClick();
        View button = clickText(picker, "36");
        EditText typed = (EditText) picker.findViewById(R.id.scoreEditText);
        // While the field holds text, the picked score button is disabled; clearing the text
        // enables it again.
        typed.setText("7");
        assertFalse(button.isEnabled());
        typed.setText("");
        assertTrue(button.isEnabled());
        // With the field empty again, the picked 36 is what gets committed.
        commit(picker, R.id.commitWon);
        assertEquals("[1, 36, -, -]", row(activity, 0));

        picker = openPicker(activity);
        picker.findViewById(R.id.firstPlayerRB).performClick();
        clickText(picker, "36");
        ((EditText) picker.findViewById(R.id.scoreEditText)).setText("120");
        // A typed 120 takes precedence over the picked 36.
        commit(picker, R.id.commitWon);
        assertEquals("[2, 120, -, -]", row(activity, 1));
    }

    @Test
    public void noPlayerOrNoScoreCommitsNothing() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        ViewGroup picker = openPicker(activity);
        // With no player chosen, a commit stores nothing and animates the radio group, not the
        // pager.
        picker.findViewById(R.id.commitWon).performClick();
        assertNotNull(picker.findViewById(R.id.radioGroup).getAnimation());
        assertNull(picker.findViewById(R.id.pager).getAnimation());
        picker.findViewById(R.id.firstPlayerRB).performClick();
        // With a player chosen but no score, the pager is the view that gets animated.
        picker.findViewById(R.id.commitLost1).performClick();
        assertNotNull(picker.findViewById(R.id.pager).getAnimation());
        // Idling lets any posted commit work run before the test checks that nothing was added.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, rows(activity).getChildCount());
        // The picker stays open after a refused commit.
        assertTrue(picker.isShown());
    }

    @Test
    public void onlyOneRadioButtonIsChecked() {
        ViewGroup picker = openPicker(newGame("Ann", "Bob", "Cid"));
        RadioButton first = (RadioButton) picker.findViewById(R.id.firstPlayerRB);
        RadioButton second = (RadioButton) picker.findViewById(R.id.secondPlayerRB);
        first.performClick();
        // The radio buttons act as one group, so choosing the second unchecks the first.
        second.performClick();
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
    }

    @Test
    public void openPickerCommitsAfterRotationAndAfterTheProcessIsRestored() {
        // The activity is built directly rather than with start, because the controller is needed
        // to recreate and destroy it.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        acceptPlayers(ShadowAlertDialog.getLatestAlertDialog(), "Ann", "Bob", "Cid");
        openPicker(controller.get());
        // recreate simulates a rotation; the picker fragment must come back attached to the new
        // activity, where picker finds it again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup picker = picker(controller.get());
        picker.findViewById(R.id.secondPlayerRB).performClick();
        clickText(picker, "36");
        commit(picker, R.id.commitWon);
        assertEquals("[1, -, 36, -]", row(controller.get(), 0));

        openPicker(controller.get());
        Bundle state = new Bundle();
        // Saving the state, destroying the activity and building a new one from that bundle covers
        // a restored process; the open picker must survive this.
        controller.saveInstanceState(state).pause().stop().destroy();
        GameActivity restored = Robolectric.buildActivity(GameActivity.class).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        picker = picker(restored);
        picker.findViewById(R.id.thirdPlayerRB).performClick();
        clickText(picker, "23");
        commit(picker, R.id.commitLost1);
        // The round from before the restore is still stored, so the new round sits at row index 1
        // and is numbered 2.
        assertEquals("[2, -, -, -23]", row(restored, 1));
    }

    // Job 4: score sheet

    @Test
    public void threePlayersEarnFortyForEachGameAnOpponentLost() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        // The giver starts at index 0 and, as these asserts show, moves one seat per committed
        // round and wraps after the last player: 1 round gives 1, and 3 rounds give 0.
        assertEquals(0, giver(activity));
        addRound(activity, 0, 36);
        assertEquals(1, giver(activity));
        addRound(activity, 1, -46);
        addRound(activity, 2, -48);
        assertEquals(0, giver(activity));

        assertEquals("[36, -46, -48]", texts(activity, R.id.playersumscorelayout));
        // The asserted totals: Ann 36 + 50 + 40 + 40 = 166, Bob -46 - 50 + 40 = -56, Cid -48 - 50
        // + 40 = -58; each opponent gets 40 for every lost game.
        assertEquals("[166, -56, -58]", texts(activity, R.id.finalplayerscores));
    }

    @Test
    public void fourPlayersEarnThirtyForEachGameAnOpponentLost() {
        GameActivity activity = newGame("Ann", "Bob", "Cid", "Dan");
        addRound(activity, 3, -24);
        addRound(activity, 0, 20);
        addRound(activity, 1, 18);
        // With four players the wrap comes after index 3, so three rounds give 3 and a fourth
        // round gives 0.
        assertEquals(3, giver(activity));
        addRound(activity, 3, 10);
        assertEquals(0, giver(activity));

        assertEquals("[20, 18, 0, -14]", texts(activity, R.id.playersumscorelayout));
        // Here each opponent gets 30 for every lost game: Ann 20 + 50 + 30 = 100, Bob 18 + 50 + 30
        // = 98, Cid 0 + 30 = 30, and Dan -14 + 50 - 50 = -14, where his one win and one loss
        // cancel.
        assertEquals("[100, 98, 30, -14]", texts(activity, R.id.finalplayerscores));
    }

    // Job 5: delete a round

    @Test
    public void deletingARowRenumbersTheRestAndTheNextRoundFollows() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        addRound(activity, 0, 36);
        addRound(activity, 1, 24);
        addRound(activity, 2, 18);
        // Clicking a row asks for confirmation; the positive button deletes that round.
        rows(activity).getChildAt(1).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals("[1, 36, -, -]", row(activity, 0));
        // Cid's round was numbered 3 and becomes 2 once Bob's row is gone.
        assertEquals("[2, -, -, 18]", row(activity, 1));
        assertEquals(2, activity.getRoundsDataSource().getAllRounds().size());
        assertEquals("[36, 0, 18]", texts(activity, R.id.playersumscorelayout));
        // Two rounds remain, so the giver lands on index 2, as two steps of rotation from 0 would
        // give.
        assertEquals(2, giver(activity));
        addRound(activity, 1, 10);
        // The next round is numbered 3, following the renumbered rows, not 4.
        assertEquals("[3, -, 10, -]", row(activity, 2));
    }

    @Test
    public void answeringNoKeepsTheRowAndClearsTheHighlight() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        addRound(activity, 0, 36);
        View row = rows(activity).getChildAt(0);
        row.performClick();
        // Clicking the row colors its background while the question is open.
        assertTrue(((ColorDrawable) row.getBackground()).getColor() != 0);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);

        // Answering no resets the color to 0 and keeps both the row and the stored round.
        assertEquals(0, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(1, rows(activity).getChildCount());
        assertEquals(1, activity.getRoundsDataSource().getAllRounds().size());
    }

    // Job 6: delete all rounds

    @Test
    public void deleteAllRoundsEmptiesTheSheet() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        addRound(activity, 0, 36);
        addRound(activity, 1, -46);
        // This menu item empties the sheet directly; the test answers no dialog.
        shadowOf(activity).clickMenuItem(R.id.game_deleteallrounds);

        assertEquals(0, rows(activity).getChildCount());
        assertEquals(0, activity.getRoundsDataSource().getAllRounds().size());
        assertEquals("[0, 0, 0]", texts(activity, R.id.playersumscorelayout));
        assertEquals("[0, 0, 0]", texts(activity, R.id.finalplayerscores));
    }

    // Job 7: new game

    @Test
    public void newGameFromTheMenuStartsAgainAtTheSetupDialog() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        addRound(activity, 0, 36);
        shadowOf(activity).clickMenuItem(R.id.game_newgame);
        // Confirming the new-game question finishes this activity and starts GameActivity again.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
        // Players and rounds are both cleared, so the next start shows the setup dialog again.
        assertEquals(0, players().size());
        assertEquals(0, activity.getRoundsDataSource().getAllRounds().size());
        start();
        assertEquals("Who is playing?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void backKeyAsksAndNoOnlyClosesTheQuestion() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        // A full down and up pair is sent so that the activity sees a complete back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New game", shadowOf(question).getTitle().toString());
        click(question, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(question.isShowing());
        // Answering no keeps the game: the activity stays and the players are untouched.
        assertFalse(activity.isFinishing());
        assertEquals(3, players().size());
    }

    // Job 8: choose the giving player

    @Test
    public void tappingANameOrFinalScoreMovesTheUnderlineAndKeepsIt() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        // Both the name in the header and the final score cell select the giver.
        activity.findViewById(R.id.secondPlayerTextView).performClick();
        assertEquals(1, giver(activity));
        activity.findViewById(R.id.final3).performClick();
        assertEquals(2, giver(activity));
        // The choice is kept in the default shared preferences under givingPlayerIndex, and a new
        // start shows the same giver.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt("givingPlayerIndex", -1));
        assertEquals(2, giver(start()));
    }

    // Job 9: donate

    @Test
    public void donateOpensTheDonationPage() {
        GameActivity activity = newGame("Ann", "Bob", "Cid");
        shadowOf(activity).clickMenuItem(R.id.game_donate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Only the action and the https scheme are checked, not the full address.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().startsWith("https://"));
    }

    // How a user works the app

    private static GameActivity start() {
        // setup runs create, start and resume; idling then runs work posted during them, such as
        // showing the setup dialog.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GameActivity newGame(String... names) {
        GameActivity activity = start();
        AlertDialog setup = ShadowAlertDialog.getLatestAlertDialog();
        // Four names need the checkbox clicked first, as fourthPlayerFieldIsEnabledByTheCheckbox
        // shows.
        if (names.length == 4) {
            setup.findViewById(R.id.player4checkBox).performClick();
        }
        acceptPlayers(setup, names);
        // The reset makes later getLatestAlertDialog calls see only dialogs shown after setup; the
        // assertNull in the restart test depends on it.
        ShadowAlertDialog.reset();
        return activity;
    }

    private static void acceptPlayers(AlertDialog setup, String... names) {
        // Names fill the fields in seat order; more than four names would run past this array.
        int[] fields = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < names.length; i++) {
            ((EditText) setup.findViewById(fields[i])).setText(names[i]);
        }
        click(setup, DialogInterface.BUTTON_POSITIVE);
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click lets the dialog's handler and any posted work run before the
        // caller looks at the result.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the floating action button and returns the score picker's view. */
    private static ViewGroup openPicker(GameActivity activity) {
        // The floating action button opens the score picker as a dialog fragment, which is only in
        // place after the looper is idled.
        activity.findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker(activity);
    }

    private static ViewGroup picker(GameActivity activity) {
        // The fragment is looked up by the tag fragment_dialog; if the picker is not open this is
        // null and getView throws.
        DialogWithFragments picker = (DialogWithFragments)
                activity.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
        return (ViewGroup) picker.getView();
    }

    private static void commit(ViewGroup picker, int button) {
        picker.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addRound(GameActivity activity, int player, int score) {
        ViewGroup picker = openPicker(activity);
        int[] buttons = {R.id.firstPlayerRB, R.id.secondPlayerRB, R.id.thirdPlayerRB, R.id.fourthPlayerRB};
        // player is a seat index from 0 to 3 into these radio buttons.
        picker.findViewById(buttons[player]).performClick();
        ((EditText) picker.findViewById(R.id.scoreEditText)).setText(String.valueOf(Math.abs(score)));
        // The absolute value is typed and the sign picks the button: -46 types 46 and commits as
        // lost once, giving -46, while zero goes to won.
        commit(picker, score < 0 ? R.id.commitLost1 : R.id.commitWon);
    }

    /** Clicks the score button that shows the text, on whichever pager page it stands. */
    private static View clickText(View view, String text) {
        // find returns null when no text matches, and performClick then throws, which fails the
        // test.
        View found = find(view, text);
        found.performClick();
        return found;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given text; buttons match because Button extends TextView.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LinearLayout rows(GameActivity activity) {
        return (LinearLayout) activity.findViewById(R.id.commitedScoresLinearLayout);
    }

    /** The texts of one score row: its number, then one cell a player. */
    private static String row(GameActivity activity, int index) {
        // Each row child wraps its cells in a first inner group, so reading starts from that
        // group's first cell, the round number.
        return join((ViewGroup) ((ViewGroup) rows(activity).getChildAt(index)).getChildAt(0), 0);
    }

    /** The texts of a header, sum or final row, without its head label. */
    private static String texts(GameActivity activity, int rowId) {
        // Starting at 1 skips the head label.
        return join((ViewGroup) activity.findViewById(rowId), 1);
    }

    private static String join(ViewGroup row, int from) {
        StringBuilder out = new StringBuilder("[");
        for (int i = from; i < row.getChildCount(); i++) {
            // Every child is cast to TextView, so any other kind of view in the row would throw.
            out.append(i == from ? "" : ", ").append(((TextView) row.getChildAt(i)).getText());
        }
        return out.append("]").toString();
    }

    /** The index of the one underlined player name, or -1. */
    private static int giver(GameActivity activity) {
        // Child 0 is the head label, so child i stands for player i - 1.
        ViewGroup names = (ViewGroup) activity.findViewById(R.id.playerHeadline);
        int giver = -1;
        for (int i = 1; i < names.getChildCount(); i++) {
            if ((((TextView) names.getChildAt(i)).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                // Fails the test if more than one name is underlined.
                assertEquals(-1, giver);
                giver = i - 1;
            }
        }
        return giver;
    }

    private static List<?> players() {
        // A separate data source on the application context reads the same players the activity
        // stored; it is opened but never closed.
        PlayersDataSource players = new PlayersDataSource(RuntimeEnvironment.getApplication());
        players.open();
        return players.getAllPlayers();
    }
}
