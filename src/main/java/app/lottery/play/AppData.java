package app.lottery.play;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * State shared by the Play and Saved screens: the saved games by date, the files they are kept in
 * and the selected date position.
 */
public class AppData {

    // Keys keep insertion order, so the Saved spinner lists dates oldest first and the last date
    // is the newest.
    public static Map<String, ArrayList<String>> savedGames = new LinkedHashMap<>();

    public static String savedGamesFileName = "saved_games.txt";
    public static String gameSpinnerFileName = "game_spinner.txt";

    // Position in PlayFragment.gameNames chosen when no game-spinner file exists yet.
    public static int defaultGameSelection = 0;

    // Position of the selected date in the Saved screen's spinner.
    public static int selectedDayIndex = 0;

    public static Locale locale = Locale.getDefault();
}
