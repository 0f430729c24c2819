package bratavik.skatscorer.models;

/**
 * One committed score: the points one player won or lost in a round. The id is the key given by
 * RoundsDataSource.
 */
public class Round {

	private long id;
	private int score;
	private int playerIndex;

	public Round() {
	}

	public Round(int score, int playerIndex) {
		this.score = score;
		this.playerIndex = playerIndex;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getPlayerIndex() {
		return playerIndex;
	}

	public void setPlayerIndex(int playerIndex) {
		this.playerIndex = playerIndex;
	}

}
