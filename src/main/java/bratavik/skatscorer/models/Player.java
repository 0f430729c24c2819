/*
 * Plain data holder for one player: a database id, a name and running totals for score sum, lost
 * rounds and fabSeegerScore, each read and written through its getter and setter.
 */
package bratavik.skatscorer.models;

public class Player {

	private final static String TAG = "Player";
	private long id;
	int scoresum;
	private String name;
	int lostrounds;
	int fabSeegerScore;

	public Player() {
	}

	/**
	 * Sets both counters to zero explicitly; id and scoresum keep Java's default of zero, and the
	 * no-argument constructor leaves name null.
	 */
	public Player(String name) {
		this.name = name;
		this.lostrounds = 0;
		this.fabSeegerScore = 0;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLostrounds() {
		return lostrounds;
	}

	public void setLostrounds(int lostrounds) {
		this.lostrounds = lostrounds;
	}

	public int getScoresum() {
		return scoresum;
	}

	public void setScoresum(int scoresum) {
		this.scoresum = scoresum;
	}

	public int getFabSeegerScore() {
		return fabSeegerScore;
	}

	public void setFabSeegerScore(int fabSeegerScore) {
		this.fabSeegerScore = fabSeegerScore;
	}


}
