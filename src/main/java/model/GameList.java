/*
 * Response shape of the games endpoint: a page of games, the next-page marker and a total count.
 * Gson fills the private fields, and with the snake_case naming policy set in ServiceFactory a
 * field such as gameName maps to the JSON key game_name.
 */
package model;

import java.util.List;

public class GameList {

    private List<Game> games;
    private String next;
    private int total;

    public List<Game> getGames() {
        return games;
    }

    public String getNext() {
        return next;
    }

    public int getTotal() {
        return total;
    }

    public static class Game {
        private String gameName;
        private String name;
        private String title;
        private int count;

        public String getGameName() {
            return gameName;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }
}
