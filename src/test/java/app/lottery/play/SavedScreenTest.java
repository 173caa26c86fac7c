/*
 * Robolectric tests of the saved-games screen. Each test seeds the saved-games file, or leaves it
 * absent, and starts MainActivity through ScreenTestBase. It then drives the date spinner, the
 * games list, the delete button, the more menu and their dialogs. It checks AppData.savedGames,
 * the rewritten file and what the screen shows. Every helper that changes the UI idles the main
 * looper, so posted work has run before the assertions.
 */
package app.lottery.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xmaxsoft.floridalottery.R;

@RunWith(RobolectricTestRunner.class)
public class SavedScreenTest extends ScreenTestBase {

    /**
     * Number lines as the list shows them, each number right-aligned in four characters; the
     * Powerball lines carry a "+" bonus part.
     */
    static final String PB1 = "   1   2   3   4   5  +   6", PB2 = "  10  20  30  40  50  +  16", P2 = "   1   2", F5 = "   1   2   3   4   5";

    void startWithTwoDates() throws Exception {
        // One date per file line: the date, SEP1, then "game>numbers" entries joined by SEP2. d1
        // lists Powerball twice, with Pick 2 Midday between them.
        write(AppData.savedGamesFileName, "d1" + SEP1 + "Powerball>" + PB1 + SEP2 + "Pick 2 Midday>" + P2 + SEP2 + "Powerball>" + PB2
                + "\nd2" + SEP1 + "Fantasy 5>" + F5);
        start();
    }

    List<Object> lines() {
        ListView list = view(R.id.lvGames);
        List<Object> lines = new ArrayList<>();
        // The adapter check makes the result empty, not a failure, when the screen has set no
        // adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
            lines.add(list.getItemAtPosition(i));
        }
        return lines;
    }

    void pickDate(int position) {
        ((Spinner) view(R.id.spnDaysGizli)).setSelection(position);
        // Idling lets the spinner's selection callback run, so the label and list show the new
        // date before they are read.
        idle();
    }

    void tapLine(int position) {
        ((ListView) view(R.id.lvGames)).performItemClick(null, position, position);
    }

    String label() {
        return ((TextView) view(R.id.tvDaysLong)).getText().toString();
    }

    static void press(int button) {
        // Clicks a button of the newest dialog, then idles so the confirmed or cancelled work has
        // run.
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void browsesTheDatesAndTheirGames() throws Exception {
        startWithTwoDates();
        // The screen opens on the last date in the file, d2, although resetSharedState set
        // selectedDayIndex to 0.
        assertEquals("d2", label());
        assertEquals(Arrays.asList("Fantasy 5", F5), lines());

        pickDate(0);
        assertEquals("d1", label());
        // Entries are grouped by game. Both Powerball lines sit under one name row, and a blank
        // row separates the games.
        assertEquals(Arrays.asList("Powerball", PB1, PB2, "", "Pick 2 Midday", P2), lines());
        tapLine(1);
        assertEquals(View.VISIBLE, view(R.id.ibtnDel).getVisibility());
        // Row 3 is the blank separator: selecting it hides the delete button, while the more
        // button stays shown because data exists.
        tapLine(3);
        assertEquals(View.INVISIBLE, view(R.id.ibtnDel).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ibtnMore).getVisibility());
    }

    @Test
    public void withoutDataShowsTheNoDataState() {
        // No file was written, so there is no saved data. Both the spinner opener and the label
        // answer with the no-data message.
        start();
        assertEquals(string(R.string.sNoData), label());
        assertEquals(View.INVISIBLE, view(R.id.ibtnMore).getVisibility());
        tap(R.id.ibtnSavedOpenSpn);
        assertEquals(string(R.string.sNoDataMsg), dialogMessage());
        dialog().dismiss();
        tap(R.id.tvDaysLong);
        assertEquals(string(R.string.sNoDataMsg), dialogMessage());
    }

    @Test
    public void deletingANumbersLineRemovesThatEntryAndALastEntryItsDate() throws Exception {
        startWithTwoDates();
        pickDate(0);
        // Row 2 is PB2. Deleting a numbers row removes just that entry without asking, names it in
        // a toast and rewrites the file.
        tapLine(2);
        tap(R.id.ibtnDel);
        assertEquals(Arrays.asList("Powerball>" + PB1, "Pick 2 Midday>" + P2), AppData.savedGames.get("d1"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(PB2));
        assertEquals("d1" + SEP1 + "Powerball>" + PB1 + SEP2 + "Pick 2 Midday>" + P2 + "\nd2" + SEP1 + "Fantasy 5>" + F5,
                read(AppData.savedGamesFileName));
        assertEquals("d1", label());
        assertEquals(Arrays.asList("Powerball", PB1, "", "Pick 2 Midday", P2), lines());

        // The only entry of d2: the date goes, and the screen falls back to the last date left.
        pickDate(1);
        tapLine(1);
        tap(R.id.ibtnDel);
        // d2 had one entry left, so its key is removed from the map.
        assertEquals(Arrays.asList("d1"), new ArrayList<>(AppData.savedGames.keySet()));
        assertEquals("d1", label());
    }

    @Test
    public void deletingAGameNameAsksAndRemovesOnlyItsLines() throws Exception {
        startWithTwoDates();
        pickDate(0);
        // Row 0 is the Powerball name row. Deleting it needs a confirmation, and cancelling keeps
        // all three entries.
        tapLine(0);
        tap(R.id.ibtnDel);
        assertTrue(dialogMessage().startsWith(string(R.string.sWillBeDeleted)));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, AppData.savedGames.get("d1").size());

        tap(R.id.ibtnDel);
        press(AlertDialog.BUTTON_POSITIVE);
        // The count under the name stops at the blank line, so the next game's line stays.
        assertEquals(Arrays.asList("Pick 2 Midday>" + P2), AppData.savedGames.get("d1"));
        assertEquals(Arrays.asList("Pick 2 Midday", P2), lines());
        // The file is rewritten, with d1 first and the d2 line after the newline.
        assertTrue(read(AppData.savedGamesFileName).startsWith("d1" + SEP1 + "Pick 2 Midday>" + P2 + "\n"));
    }

    ListView openMenu() {
        tap(R.id.ibtnMore);
        ListView menu = popupList();
        // Item 0 deletes the selected date and item 1 deletes every date; each asks first.
        assertEquals(2, menu.getCount());
        return menu;
    }

    @Test
    public void menuDeletesTheSelectedDateOrEverythingAfterConfirming() throws Exception {
        startWithTwoDates();
        pickDate(0);
        openMenu().performItemClick(null, 0, 0);
        idle();
        assertTrue(dialogMessage().contains("d1"));
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling keeps both dates.
        assertEquals(2, AppData.savedGames.size());

        openMenu().performItemClick(null, 0, 0);
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("d2"), new ArrayList<>(AppData.savedGames.keySet()));
        assertEquals("d2" + SEP1 + "Fantasy 5>" + F5, read(AppData.savedGamesFileName));
        // With d1 gone, the screen moves to the date that is left.
        assertEquals("d2", label());

        openMenu().performItemClick(null, 1, 1);
        idle();
        assertTrue(dialogMessage().contains(string(R.string.sCannotBeUndone)));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppData.savedGames.isEmpty());
        // Deleting everything leaves the file empty rather than removing it, and the screen
        // returns to its no-data state.
        assertEquals("", read(AppData.savedGamesFileName));
        assertEquals(string(R.string.sNoData), label());
        assertEquals(View.INVISIBLE, view(R.id.ibtnMore).getVisibility());

        SavedGamesFragment saved = (SavedGamesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.savedContainer);
        // An item whose id is none of the menu's entries, here R.id.ibtnMore, is not handled and
        // gives false.
        assertFalse(new DeleteMenuItemListener(saved).onMenuItemClick(new RoboMenuItem(R.id.ibtnMore)));
    }

    @Test
    public void helpButtonShowsTheSavedHelp() {
        start();
        tap(R.id.ibtnSavedHelp);
        assertEquals(string(R.string.sHelpSaved), dialogMessage());
    }
}
