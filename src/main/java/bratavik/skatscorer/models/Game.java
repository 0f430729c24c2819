/*
 * Holds the players of one game, three or four kept in the order passed in, plus the rounds added
 * to it in the order of adding.
 */
package bratavik.skatscorer.models;

import java.util.ArrayList;

public class Game {

	ArrayList<Round> rounds = new ArrayList<Round>();
	ArrayList<Player> players;



	public Game(Player p1, Player p2, Player p3) {
		players = new ArrayList<Player>(3);
		players.add(p1);
		players.add(p2);
		players.add(p3);

	}

	public Game(Player p1, Player p2, Player p3, Player p4) {
		players = new ArrayList<Player>(4);
		players.add(p1);
		players.add(p2);
		players.add(p3);
		players.add(p4);
	}


	public void addRound(Round round) {
		rounds.add(round);
	}

}
