/*
 * Keeps a score sheet for one card game. On start it either asks for three or four player names
 * and stores them, or reloads the stored players, rounds and giving player from an earlier
 * session. Each committed score becomes a stored Round and a new row in the score table, and the
 * giving player moves on one place; removing a row undoes both. Sums and final scores are read
 * back from the score text in the table rows, not from the rounds list. The giving player index is
 * kept in a field and also written to shared preferences on every change, so a restarted activity
 * picks it up again.
 */
package bratavik.skatscorer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.software.shell.fab.ActionButton;

import java.util.ArrayList;
import java.util.List;

import bratavik.skatscorer.ScorePickerDialog.DialogWithFragments;
import bratavik.skatscorer.ScorePickerDialog.ScoreRow;
import bratavik.skatscorer.models.Player;
import bratavik.skatscorer.models.Round;
import bratavik.skatscorer.persisstence.PlayersDataSource;
import bratavik.skatscorer.persisstence.RoundsDataSource;

public class GameActivity extends ActionBarActivity implements
        DialogWithFragments.DialogToActivityConnection, Constants {


    private static final String TAG = "GameActivity";
    private SharedPreferences sharedPreferences;
    private Player firstPlayer;
    private Player secondPlayer;
    private Player thirdPlayer;
    private Player fourthPlayer;
    private LinearLayout sumscores;
    private LinearLayout playersLayout;
    private LinearLayout playerfinalScores;
    private ActionButton actionButton;
    /**
     * Selects which player label is underlined. It wraps over three or four players in the
     * increment and decrement methods and is stored under "givingPlayerIndex" in shared
     * preferences.
     */
    private int givingPlayerIndex;   // 0- 3

    private RoundsDataSource roundsDataSource;
    private PlayersDataSource playersDataSource;
    private LinearLayout committedScoresLL;
    /**
     * Starts as a fresh list for a new game or as the stored rounds on reload, and commitScore
     * appends to it. The score sums never read it.
     */
    private List<Round> rounds;
    /**
     * Set only from whether fourthPlayer is non-null after loading or after the setup dialog. It
     * decides the wrap modulus, the length of the players array and whether the fourth column
     * views are removed.
     */
    private boolean fourplayers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // The data sources must be open before checkIfNewGame and reloadPlayers query them, and
        // the view references must be set before the listeners are attached to them.
        initDataSources();
        initViewReferences();
        initViewListeners();
        initActionButtonAppearance();
        // Clears the shared round counter before reloadScores adds rows, so the numbering starts
        // again for this activity instance.
        ScoreRow.resetRoundcount();
        givingPlayerIndex = 0;

            // A game counts as new only when no players are stored. The setup dialog returns at
            // once, so the rounds list is created before any names have been entered.
            if (checkIfNewGame()) {
                sharedPreferences.edit().putInt("givingPlayerIndex", givingPlayerIndex).apply();
                askForPlayerConfigASYNC();
                rounds = new ArrayList<>();
            } else { //  this is a already running game
                reloadPlayers();
                // This must come before applyPlayerNamesToUI, which removes the fourth column
                // views when it is false.
                fourplayers = fourthPlayer != null;
                givingPlayerIndex = sharedPreferences.getInt("givingPlayerIndex",0);
                applyPlayerNamesToUI();
                setGivingPlayerUI();
                reloadScores();
                refreshPlayerSumScores();
            }
    }

    private void initActionButtonAppearance() {
        actionButton.setButtonColor(getResources().getColor(R.color.fab_material_teal_500));
        actionButton.setButtonColorPressed(getResources().getColor(R.color.fab_material_teal_900));
        actionButton.setShadowColor(getResources().getColor(R.color.fab_material_grey_900));
        actionButton.setImageResource(R.drawable.fab_plus_icon);
    }

    private void initViewListeners() {
        initActionButton();
        initPlayerLabelListeners();
        initFinalScoreListeners();
    }

    private void initViewReferences(){
        playersLayout = (LinearLayout) findViewById(R.id.playerHeadline);
        playerfinalScores = (LinearLayout) findViewById(R.id.finalplayerscores);
        sumscores = (LinearLayout) findViewById(R.id.playersumscorelayout);
        actionButton = (ActionButton) findViewById(R.id.action_button);
        committedScoresLL = (LinearLayout) findViewById(R.id.commitedScoresLinearLayout);
    }

    private void initFinalScoreListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares view identity against the looked-up views. A click that matches none of
                // them leaves the index unchanged, but the index is still saved and the underline
                // redrawn.
                if (view == playerfinalScores.findViewById(R.id.final1)) {
                    givingPlayerIndex = 0;
                }
                if (view == playerfinalScores.findViewById(R.id.final2)) {
                    givingPlayerIndex = 1;
                }
                if (view == playerfinalScores.findViewById(R.id.final3)) {
                    givingPlayerIndex = 2;
                }
                if (fourplayers && view == playerfinalScores.findViewById(R.id.final4)) {
                    givingPlayerIndex = 3;
                }
                sharedPreferences.edit().putInt("givingPlayerIndex",givingPlayerIndex).apply();
                setGivingPlayerUI();
            }
        };
        playerfinalScores.findViewById(R.id.final1).setOnClickListener(listener);
        playerfinalScores.findViewById(R.id.final2).setOnClickListener(listener);
        playerfinalScores.findViewById(R.id.final3).setOnClickListener(listener);
        // the player count is not known yet here; the listener itself checks for four players
        playerfinalScores.findViewById(R.id.final4).setOnClickListener(listener);

    }

    private void initPlayerLabelListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == playersLayout.findViewById(R.id.firstPlayerTextView)) {
                    givingPlayerIndex = 0;
                }
                if (view == playersLayout.findViewById(R.id.secondPlayerTextView)) {
                    givingPlayerIndex = 1;
                }
                if (view == playersLayout.findViewById(R.id.thirdplayerTextView)) {
                    givingPlayerIndex = 2;
                }
                if (fourplayers && view == playersLayout.findViewById(R.id.fourthplayerTextView)) {
                    givingPlayerIndex = 3;
                }
                sharedPreferences.edit().putInt("givingPlayerIndex",givingPlayerIndex).apply();
                setGivingPlayerUI();
            }
        };
        playersLayout.findViewById(R.id.firstPlayerTextView).setOnClickListener(listener);
        playersLayout.findViewById(R.id.secondPlayerTextView).setOnClickListener(listener);
        playersLayout.findViewById(R.id.thirdplayerTextView).setOnClickListener(listener);
        // the player count is not known yet here; the listener itself checks for four players
        playersLayout.findViewById(R.id.fourthplayerTextView).setOnClickListener(listener);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it opens the same confirmation as starting a new game, and
        // choosing no just closes the dialog.
        showCancelDialog();
    }

    private void initDataSources() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        roundsDataSource  = new RoundsDataSource(this);
        roundsDataSource.open();
        playersDataSource = new PlayersDataSource(this);
        playersDataSource.open();
    }


    @Override
    protected void onDestroy() {
        roundsDataSource.close();
        playersDataSource.close();
        super.onDestroy();
    }

    /**
     * Rebuilds the table rows without animation, in the order getAllRounds returns them, so the
     * round numbers follow that order.
     */
    private void reloadScores() {
        rounds = roundsDataSource.getAllRounds();
        for (Round round : rounds) {
            Log.d(TAG, "Adding " + round.getScore() + " points for player " + round.getPlayerIndex());
            addRoundToScoreTable(round, false);
        }
        setGivingPlayerUI();
    }

    /**
     * Steps to the next giver with wraparound. For example, with three players index 2 becomes 3 %
     * 3 = 0, and with four players it becomes 3.
     */
    private void incrementGivingPlayerIndex() {
        givingPlayerIndex++;
        if (fourplayers) {
            givingPlayerIndex %= 4;
        } else {
            givingPlayerIndex %= 3;
        }
        sharedPreferences.edit().putInt("givingPlayerIndex", givingPlayerIndex).apply();
    }


    /**
     * Java's % keeps the sign of the dividend, so the negative case is corrected by adding the
     * modulus. For example, with four players 0 becomes -1, then -1 % 4 = -1, and adding 4 gives
     * 3.
     */
    private void decrementGivingPlayerIndex() {
        givingPlayerIndex--;
        if (fourplayers) {
            givingPlayerIndex %= 4;
            if (givingPlayerIndex < 0) {
                givingPlayerIndex += 4;
            }
        } else {
            givingPlayerIndex %= 3;
            if (givingPlayerIndex < 0) {
                givingPlayerIndex += 3;
            }
        }
        Log.d("log", "Decreased giving player index to " + givingPlayerIndex);
        sharedPreferences.edit().putInt("givingPlayerIndex", givingPlayerIndex).apply();
    }

    /**
     * Only the players table is checked; stored rounds on their own do not make a running game.
     */
    private boolean checkIfNewGame() {
        return playersDataSource.getAllPlayers().size() == 0;
    }

    private void initActionButton() {
        Log.d(TAG,"initActionButton");
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScorePickerDialog();
            }
        });
    }


    /**
     * In three-player mode it removes the fourth column from the header, final and sum rows. After
     * that, getChildAt(playerIndex + 1) in refreshPlayerSumScores lines up with three columns. The
     * removal happens once per activity instance, because each path into the game calls this once.
     */
    private void applyPlayerNamesToUI() {
        ((TextView) findViewById(R.id.firstPlayerTextView)).setText(firstPlayer.getName());
        ((TextView) findViewById(R.id.secondPlayerTextView)).setText(secondPlayer.getName());
        ((TextView) findViewById(R.id.thirdplayerTextView)).setText(thirdPlayer.getName());
        if (fourplayers) {
            ((TextView) findViewById(R.id.fourthplayerTextView)).setText(fourthPlayer.getName());
        } else {
            playersLayout.removeView(findViewById(R.id.fourthplayerTextView));
            playerfinalScores.removeView(findViewById(R.id.final4));
            sumscores.removeView(findViewById(R.id.sum4));
        }
    }


    /**
     * First clears the underline on every label, then sets it on the label of the giving player.
     * An index of 3 in three-player mode leaves player4 null, so no label is underlined.
     */
    private void setGivingPlayerUI() {
        TextView player1 = (TextView) playersLayout.findViewById(R.id.firstPlayerTextView);
        player1.setPaintFlags(player1.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        TextView player2 = (TextView) playersLayout.findViewById(R.id.secondPlayerTextView);
        player2.setPaintFlags(player2.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        TextView player3 = (TextView) playersLayout.findViewById(R.id.thirdplayerTextView);
        player3.setPaintFlags(player3.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        TextView player4 = null;
        if (fourplayers) {
            player4 = (TextView) playersLayout.findViewById(R.id.fourthplayerTextView);
            player4.setPaintFlags(player4.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
        TextView player = null;
        switch (givingPlayerIndex) {
            case 0:
                player = player1;
                break;
            case 1:
                player = player2;
                break;
            case 2:
                player = player3;
                break;
            case 3:
                player = player4;
                break;
        }
        if (player != null) {
            player.setPaintFlags(player.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

    }


    /**
     * Expects at least three stored players and takes them in the order the data source returns.
     * With fewer than four players fourthPlayer stays null, and onCreate then turns that into
     * fourplayers being false.
     */
    private void reloadPlayers() {
        List<Player> players = playersDataSource.getAllPlayers();
        firstPlayer = players.get(0);
        secondPlayer = players.get(1);
        thirdPlayer = players.get(2);
        if (players.size() == 4) {
            Log.d(TAG, " FOUND A FOURTH PLAYER");
            fourthPlayer = players.get(3);
        } else {
            Log.d(TAG, " FOURTH PLAYER WAS NULL");
        }
    }

    /**
     * The dialog can't be cancelled, so only accept or decline close it, and decline ends the
     * activity. On accept each name is stored at once, and the instance returned by createPlayer
     * replaces the local one. The names are taken as typed, empty ones included.
     */
    private void askForPlayerConfigASYNC() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_playerconfigurator, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.playerconfigurationdialogheadline))
            .setCancelable(false)
            .setView(dialogView)
            .setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.d(TAG, "acceptButtonClicked");
                    firstPlayer = new Player(((EditText) dialogView.findViewById(R.id.editText)).getText().toString());
                    firstPlayer = playersDataSource.createPlayer(firstPlayer);
                    secondPlayer = new Player(((EditText) dialogView.findViewById(R.id.editText2)).getText().toString());
                    secondPlayer = playersDataSource.createPlayer(secondPlayer);
                    thirdPlayer = new Player(((EditText) dialogView.findViewById(R.id.editText3)).getText().toString());
                    thirdPlayer = playersDataSource.createPlayer(thirdPlayer);
                    if (((CheckBox) dialogView.findViewById(R.id.player4checkBox)).isChecked()) {
                        fourthPlayer = new Player(((EditText) dialogView.findViewById(R.id.editText4)).getText().toString());
                        fourthPlayer = playersDataSource.createPlayer(fourthPlayer);
                    }
                    fourplayers = fourthPlayer != null;
                    applyPlayerNamesToUI();
                    setGivingPlayerUI();
                    refreshPlayerSumScores();
                }
            })
            .setNegativeButton(getString(R.string.decline), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        ((CheckBox) dialogView.findViewById(R.id.player4checkBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The fourth name field is enabled only while the checkbox is ticked. Only the
                // ticked state creates a fourth player.
                dialogView.findViewById(R.id.editText4).setEnabled(isChecked);
            }
        });
        builder.show();
    }

    private boolean isFirstGame() {
        return sharedPreferences.getBoolean("firstGame", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.game_newgame) {
            showCancelDialog();
            return true;
        }
        // Deletes every round at once, without a confirmation dialog.
        if (id == R.id.game_deleteallrounds) {
            removeAllRounds();
            return true;
        }
        // Opens a fixed web page with ACTION_VIEW. The call then falls through to the super
        // implementation instead of returning true.
        if (id == R.id.game_donate) {
            Uri uri = Uri.parse("https://www.paypal.me/exampledonee/1");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On yes it drops the players table, deletes every stored round and resets the round counter.
     * It then restarts this activity with its own intent, so onCreate finds no players, saves
     * index 0 and shows the setup dialog again.
     */
    private void showCancelDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.newgame))
                .setMessage(getString(R.string.cancelGameLong))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playersDataSource.dropPlayersTable();
                        for (Round r : roundsDataSource.getAllRounds())  {
                            roundsDataSource.deleteRound(r);
                        }
                        ScoreRow.resetRoundcount();
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.no), null)
                .show();
    }

    public Player getFirstPlayer() {
        return firstPlayer;
    }

    public Player getSecondPlayer() {
        return secondPlayer;
    }

    public Player getThirdPlayer() {
        return thirdPlayer;
    }

    public Player getFourthPlayer() {
        return fourthPlayer;
    }

    public RoundsDataSource getRoundsDataSource() {
        return roundsDataSource;
    }



    /**
     * The score picker is added as a fragment in a transaction. The score it picks comes back
     * through commitScore.
     */
    protected void showScorePickerDialog() {
        DialogWithFragments fragmentDialog = new DialogWithFragments(GameActivity.this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(fragmentDialog, DialogWithFragments.TAG);
        ft.commit();
    }

    /**
     * The order matters: the round is stored first so the row shows the returned Round, and the
     * row is added before the refresh because the sums are read from the rows. Afterwards the
     * giver moves on one place. It always returns true.
     */
    @Override
    public boolean commitScore(int playerIndex, int score) {
        Round round = persistRound(score, playerIndex);
        addRoundToScoreTable(round, true);
        rounds.add(round);
        refreshPlayerSumScores();
        incrementGivingPlayerIndex();
        setGivingPlayerUI();
        return true;
    }


    /**
     * For each player column it adds up the parsed cell values in every row, adds 50 per positive
     * cell and subtracts 50 per negative cell, and counts the negative cells as lost rounds. These
     * three values are stored on the Player. A second pass then adds the 40- or 30-point bonuses
     * from the other players' lost rounds. For example, cells 24, -48 and "-" give a sum of -24, a
     * fabseegerScore of 0 and one lost round.
     */
    private void refreshPlayerSumScores() {
        int rows     = committedScoresLL.getChildCount();
        Player[] players = getPlayers();
        for (int playerIndex = 0;playerIndex < players.length;playerIndex++) {
            int loosedRounds  = 0;
            int fabseegerScore= 0;
            int scoreSum      = 0;
            String stringValue = "";
            for (int i= 0; i < rows ; i++) {
                LinearLayout row = (LinearLayout) committedScoresLL.getChildAt(i);
                LinearLayout rowLabels = (LinearLayout) row.getChildAt(0);       // 0 round 1 2 3 4 Players
                TextView scoreBoard = (TextView) rowLabels.getChildAt(playerIndex + 1);
                stringValue = scoreBoard.getText().toString();
                    // A "-" cell holds no score for that player in this row and is skipped. Any
                    // other text must parse as an int, or parseInt throws.
                    if (!stringValue.equals("-")) {
                        int scorevalue = Integer.parseInt(scoreBoard.getText().toString());
                        scoreSum += scorevalue;
                        if (scorevalue > 0) {
                            fabseegerScore += 50;
                        }
                        if (scorevalue < 0) {
                            fabseegerScore -= 50;
                            loosedRounds++;
                        }
                    }
                }
                players[playerIndex].setLostrounds(loosedRounds);
                players[playerIndex].setScoresum(scoreSum);
                players[playerIndex].setFabSeegerScore(fabseegerScore);

            // Child 0 of the sum row is its head label, so player columns start at 1.
            TextView tv = (TextView) sumscores.getChildAt(playerIndex + 1);
            tv.setText("" + scoreSum);  // playerIndex + 1 : 0 = Headlabel; not needed in players array
        }
        // player final Score
        for (int id =0;id < players.length;id++) {
            int externalScore      = calculateGainedPointsFromOtherPlayersLostGames(id, players);
            int ownScores          = players[id].getFabSeegerScore();
            int rawScoreSumOfThisPlayer= players[id].getScoresum();
            Log.d(TAG,"Gained points from others looses from view of player" + id + ":" + externalScore);
            Log.d(TAG,"ownFabStats:"+ownScores);
            Log.d(TAG,"rawScoreSumOfThisPlayer:"+rawScoreSumOfThisPlayer);
            TextView tv = (TextView) playerfinalScores.getChildAt(id+1);
            tv.setText("" + (externalScore + ownScores + rawScoreSumOfThisPlayer));
        }
    }

    /**
     * Walks forward around the table from the given player to reach every other player once. Three
     * players earn 40 per lost round of each opponent, and four players earn 30. For example, with
     * four players and index 1, the opponents are 2, 3 and 0, and lost rounds of 0, 1 and 2 give
     * 90. Any other player count returns 0.
     */
    private int calculateGainedPointsFromOtherPlayersLostGames(int forThisPlayerIndex, Player[] players) {
        int playersCount = players.length;
        int playerIndex1 = (forThisPlayerIndex + 1) % playersCount;
        int playerIndex2 = (playerIndex1 + 1) % playersCount;
        int result       = playersCount == 3 ? (players[playerIndex1].getLostrounds() + players[playerIndex2].getLostrounds()) * 40 : 0;
        if (playersCount == 4) { // if 4 players given
            int playerIndex3 = (playerIndex2 + 1) % playersCount;
            result = (players[playerIndex1].getLostrounds() + players[playerIndex2].getLostrounds() + players[playerIndex3].getLostrounds()) * 30;
        }
        return result;
    }


    /*
     * Returns the array of Players with outputted sequence starting with local index order
     */
    private Player[] getPlayers() {
        // The order is fixed at first to fourth and matches the column order in the table. The
        // length of 3 or 4 drives every per-player loop.
        return fourplayers ? new Player[]{firstPlayer, secondPlayer, thirdPlayer, fourthPlayer} : new Player[]{firstPlayer, secondPlayer, thirdPlayer};
    }


    /**
     * Fades in only newly committed rows (300 ms after a 100 ms delay). Reloaded rows appear at
     * once.
     */
    private void addRoundToScoreTable(Round round, boolean animation) {
        ScoreRow row = new ScoreRow(getApplicationContext(), this, round, fourplayers);
        committedScoresLL.addView(row);
        if (animation) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setStartOffset(100);
            row.startAnimation(alphaAnimation);
        }
    }

    /**
     * The view is removed before the refresh, so the sums no longer count this row, and its Round
     * is deleted from storage. The giving player also steps back one place.
     */
    public void removeRound(ScoreRow row) {
        committedScoresLL.removeView(row);
        rearrangeRoundIndexes();
        getRoundsDataSource().deleteRound(row.getRound());
        refreshPlayerSumScores();
        decrementGivingPlayerIndex();
        setGivingPlayerUI();
    }

    /**
     * With no rows left, the refresh writes 0 into every sum and final score.
     */
    public void removeAllRounds() {
        committedScoresLL.removeAllViews();
        ScoreRow.resetRoundcount();
        List<Round> rounds = roundsDataSource.getAllRounds();
        for (Round round : rounds) {
            roundsDataSource.deleteRound(round);
        }
        refreshPlayerSumScores();
    }


    /**
     * Recounts from zero and gives each remaining row its position as its label. For example,
     * after the second of three rows is removed, the remaining rows are labeled 1 and 2.
     */
    private void rearrangeRoundIndexes() {
        ScoreRow.resetRoundcount();
        for (int i = 0; i < committedScoresLL.getChildCount(); i++) {
            ScoreRow.incrementRoundcount();
            View roundLL = committedScoresLL.getChildAt(i);
            TextView renamedLabel = (TextView) roundLL.findViewById(R.id.ronolabel);
            renamedLabel.setText(ScoreRow.getRoundcount() + "");
        }
    }


    /**
     * Returns the Round that createRound gives back, not the one built here, and callers keep that
     * returned instance.
     */
    private Round persistRound(int score, int selectedPlayerIndex)
    {
        return getRoundsDataSource().createRound(new Round(score,selectedPlayerIndex));
    }


}
