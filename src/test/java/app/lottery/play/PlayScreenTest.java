/*
 * Drives the Play screen through the whole activity under Robolectric. Tests write the
 * game-spinner and saved-games files before start(), pick games by name, tap buttons, and then
 * check the visible balls, dialogs, toasts and the files written back. shownNumbers reads the
 * visible balls in view order, so each draw can be checked for count, range and order. numbersLine
 * rebuilds the number text that a save stores.
 */
package app.lottery.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.ads.AdView;
import com.mopub.common.MoPub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xmaxsoft.floridalottery.R;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest extends ScreenTestBase {

    /**
     * Every ball view in layout order; hidden ones are skipped when reading, so a game's ball
     * count is the number left visible.
     */
    static final int[] BALLS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
            R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14,
            R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18, R.id.tv19, R.id.tv20, R.id.tv21};

    Spinner games() {
        return view(R.id.spnGamesGizli);
    }

    void choose(String game) {
        // Looks the game up by name, so tests don't depend on its position; idle() then lets the
        // selection handler run.
        int position = ((android.widget.ArrayAdapter<String>) games().getAdapter()).getPosition(game);
        games().setSelection(position);
        idle();
    }

    /** The numbers on the visible balls, in view order. */
    List<Integer> shownNumbers() {
        List<Integer> numbers = new ArrayList<>();
        for (int id : BALLS) {
            TextView ball = view(id);
            if (ball.getVisibility() == View.VISIBLE) {
                numbers.add(Integer.parseInt(ball.getText().toString()));
            }
        }
        return numbers;
    }

    static void assertAscendingInRange(List<Integer> numbers, int min, int max) {
        for (int i = 0; i < numbers.size(); i++) {
            assertTrue(numbers + " in range", numbers.get(i) >= min && numbers.get(i) <= max);
            // A strictly increasing sequence also has no repeats, so one check covers both order
            // and distinctness.
            assertTrue(numbers + " ascending and distinct", i == 0 || numbers.get(i - 1) < numbers.get(i));
        }
    }

    @Test
    public void startReadsTheSavedPositionAndGames() throws Exception {
        // Position 13 is expected to select Powerball.
        write(AppData.gameSpinnerFileName, "13");
        // Days are separated by newlines, SEP1 separates a day from its entries and SEP2 separates
        // entries. Each entry is the game name, '>' and the numbers padded to four characters.
        write(AppData.savedGamesFileName, "d1" + SEP1 + "Powerball>   1   2   3   4   5  +   6" + SEP2 + "Pick 2 Midday>   1   2\nd2" + SEP1 + "Fantasy 5>   1   2   3   4   5");
        start();
        assertEquals(14, games().getCount());
        assertEquals("Powerball", games().getSelectedItem());
        // Dates keep their file order.
        assertEquals(Arrays.asList("d1", "d2"), new ArrayList<>(AppData.savedGames.keySet()));
        assertEquals(Arrays.asList("Powerball>   1   2   3   4   5  +   6", "Pick 2 Midday>   1   2"), AppData.savedGames.get("d1"));
        assertNotNull(((AdView) view(R.id.avPlay)).request);
        assertTrue(MoPub.isSdkInitialized());
        // A clean read shows no dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void unreadableFilesShowTheReadErrorAndKeepWhatWasRead() throws Exception {
        write(AppData.gameSpinnerFileName, "not a number");
        start();
        assertEquals("File Reading Error", dialogMessage());
        // After an unreadable position the spinner falls back to the default selection.
        assertEquals(AppData.defaultGameSelection, games().getSelectedItemPosition());

        // Clears the dialogs recorded by the first start before the second one.
        ShadowDialog.reset();
        write(AppData.savedGamesFileName, "d1" + SEP1 + "Pick 2 Midday>   1   2\nno separator\nd3" + SEP1 + "Pick 2 Midday>   3   4");
        start();
        assertEquals("File Reading Error", dialogMessage());
        // The line without a separator stops the read: d1 is kept and d3, after it, is never read.
        assertEquals(Arrays.asList("d1"), new ArrayList<>(AppData.savedGames.keySet()));
    }

    @Test
    public void choosingAGameShowsItsImageBallsRulesAndADrawAndIsRemembered() throws Exception {
        start();
        assertEquals(AppData.defaultGameSelection, games().getSelectedItemPosition());
        choose("Powerball");
        List<Integer> numbers = shownNumbers();
        assertEquals(6, numbers.size());
        assertAscendingInRange(numbers.subList(0, 5), 1, 69);
        // The sixth ball has its own range, 1 to 26, and is not compared with the five before it.
        assertTrue(numbers.get(5) >= 1 && numbers.get(5) <= 26);
        // The chosen position is saved as text straight away.
        assertEquals("13", read(AppData.gameSpinnerFileName));
        // The game image loads asynchronously, so this polls for up to 400 × 25 ms = 10 s, idling
        // the looper between tries.
        for (int i = 0; i < 400 && ((ImageView) view(R.id.ivGame)).getDrawable() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertNotNull(((ImageView) view(R.id.ivGame)).getDrawable());

        tap(R.id.ibtnGameRules);
        assertEquals("POWERBALL\n\n5 numbers from 1 to 69\n1 number from 1 to 26", dialogMessage());

        choose("Jackpot Triple Play");
        numbers = shownNumbers();
        // Eighteen balls, checked as three rows of six; each row must be ascending on its own.
        assertEquals(18, numbers.size());
        for (int row = 0; row < 3; row++) {
            assertAscendingInRange(numbers.subList(row * 6, row * 6 + 6), 1, 46);
        }

        // After a restart, the last chosen game is selected again.
        start();
        assertEquals("Jackpot Triple Play", games().getSelectedItem());
    }

    @Test
    public void playDrawsAgainWithinTheGameRules() {
        start();
        choose("Fantasy 5");
        // Twenty draws sample the random generator, not just one lucky draw.
        for (int i = 0; i < 20; i++) {
            tap(R.id.ibtnPlay);
            List<Integer> numbers = shownNumbers();
            assertEquals(5, numbers.size());
            assertAscendingInRange(numbers, 1, 36);
        }
        choose("Pick 3 Evening");
        for (int i = 0; i < 20; i++) {
            tap(R.id.ibtnPlay);
            List<Integer> digits = shownNumbers();
            assertEquals(3, digits.size());
            // Pick games can repeat digits, so only the 0–9 range is checked, not order.
            for (int digit : digits) {
                assertTrue(digit >= 0 && digit <= 9);
            }
        }
    }

    @Test
    public void rulesAndHelpButtonsShowTheirTexts() {
        start();
        choose("Pick 4 Midday");
        tap(R.id.ibtnGameRules);
        assertEquals("PICK 4 MIDDAY\n\n4 numbers from 0 to 9", dialogMessage());
        tap(R.id.ibtnPlayHelp);
        assertEquals(string(R.string.sHelpPlay), dialogMessage());
    }

    @Test
    public void saveKeepsTheDrawUnderTodayAndTheSavedScreenShowsIt() throws Exception {
        start();
        choose("Fantasy 5");
        // Captured before Save, so the saved entry can be compared with the draw that was shown.
        String numbers = numbersLine();
        tap(R.id.ibtnSave);

        String entry = "Fantasy 5>" + numbers;
        assertEquals(Arrays.asList(entry), AppData.savedGames.get(today()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(string(R.string.sSaved)));
        // The file holds the single day: the date, SEP1 and the one entry.
        assertEquals(today() + SEP1 + entry, read(AppData.savedGamesFileName));
        idle();
        assertEquals(today(), ((TextView) view(R.id.tvDaysLong)).getText().toString());
        ListView list = view(R.id.lvGames);
        assertEquals("Fantasy 5", list.getItemAtPosition(0));
        // The Saved list shows the game name and then its numbers as separate rows.
        assertEquals(numbers, list.getItemAtPosition(1));

        // The same numbers again that day are refused.
        tap(R.id.ibtnSave);
        // Saving the same numbers for the same game on the same day shows this message and keeps
        // one entry.
        assertEquals(string(R.string.sNumbersExist1) + "Fantasy 5" + string(R.string.sNumbersExist2), dialogMessage());
        assertEquals(1, AppData.savedGames.get(today()).size());
    }

    String numbersLine() {
        StringBuilder line = new StringBuilder();
        for (int number : shownNumbers()) {
            // Pads each number to four characters, matching the stored format: 7 becomes "   7"
            // and 12 becomes "  12".
            line.append(String.format("%4s", number));
        }
        return line.toString();
    }

    @Test
    public void saveWithNothingDrawnAsksToPressPlay() {
        // The activity is built directly here instead of through start().
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        idle();
        tap(R.id.ibtnSave);
        assertEquals(string(R.string.sMustPressPlay), dialogMessage());
        assertTrue(AppData.savedGames.isEmpty());
    }

    @Test
    public void openButtonsAndImageOpenTheGameListAndTapsBounce() throws Exception {
        start();
        // AppCompat inflates the spinner as an AppCompatSpinner; its drop-down is its mPopup.
        Field field = AppCompatSpinner.class.getDeclaredField("mPopup");
        field.setAccessible(true);
        // The drop-down popup, read by reflection so the test can check that it is showing.
        ListPopupWindow popup = (ListPopupWindow) field.get(games());
        for (int id : new int[] {R.id.ibtnOpenSpn1, R.id.ibtnOpenSpn2, R.id.ivGame}) {
            tap(id);
            assertTrue(popup.isShowing());
            assertEquals(14, popup.getListView().getCount());
            // Closed so the next tap's isShowing check reflects that tap alone.
            popup.dismiss();
        }
        view(R.id.tv1).performClick();
        assertTrue(view(R.id.tv1).getAnimation().getInterpolator() instanceof ButtonBounceInterpolator);
        view(R.id.ibtnSave).performClick();
        assertTrue(view(R.id.ibtnSave).getAnimation().getInterpolator() instanceof ButtonBounceInterpolator);

        // A quantity change spins the play button and leaves the draw alone.
        String before = numbersLine();
        View play = view(R.id.ibtnPlay);
        play.clearAnimation();
        Spinner quantity = view(R.id.spnAdet);
        quantity.setSelection(3);
        // Calls the listener directly with position 3, so the handler runs at once.
        quantity.getOnItemSelectedListener().onItemSelected(quantity, quantity.getChildAt(0), 3, 3);
        assertNotNull(play.getAnimation());
        // The play button spins with an animation that is not the bounce.
        assertNotSame(ButtonBounceInterpolator.class, play.getAnimation().getInterpolator().getClass());
        assertEquals(before, numbersLine());
    }

    @Test
    public void bounceInterpolatorStartsAtZeroAndSettlesAtOne() {
        ButtonBounceInterpolator interpolator = new ButtonBounceInterpolator(0.05, 80);
        // At t = 0 the formula gives −e⁰·cos 0 + 1 = 0.
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6);
        // At t = 1 with amplitude 0.05 the decay factor is e⁻²⁰, about 2·10⁻⁹, so the value is
        // within 1e-3 of 1.
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-3);
    }
}
