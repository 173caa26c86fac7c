/*
 * Shared base for Robolectric screen tests. It resets the static AppData that would otherwise
 * carry over between tests, starts MainActivity, and finds and taps views. It also reads and
 * writes files in the app's files directory and fetches the newest dialog or popup list. Tests
 * must call start() before view, tap or string, because start() sets activity.
 */
package app.lottery.play;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity as the app does and reads what its screens show. */
public abstract class ScreenTestBase {

    /**
     * Separators of the saved-games file: SEP1 after the date, SEP2 between the entries of that
     * date.
     */
    static final String SEP1 = "\u25881\u2588", SEP2 = "\u25882\u2588";

    MainActivity activity;

    @Before
    public void resetSharedState() {
        // AppData is static, so a previous test's games and selected date would otherwise remain.
        AppData.savedGames.clear();
        AppData.selectedDayIndex = 0;
    }

    MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible; idling
        // then runs the work it posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    void tap(int id) {
        view(id).performClick();
        idle();
    }

    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static void write(String name, String text) throws IOException {
        // FileWriter without append replaces any earlier content.
        try (FileWriter writer = new FileWriter(file(name))) {
            writer.write(text);
        }
    }

    static String read(String name) throws IOException {
        // Throws if the file does not exist.
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    static String today() {
        return DateFormat.getDateInstance(DateFormat.LONG, AppData.locale).format(new Date());
    }

    static AlertDialog dialog() {
        // Newest AlertDialog shown, even if it has since been dismissed; null if none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    String string(int id) {
        return activity.getString(id);
    }

    /** The list of the popup window shown last, such as an open menu. */
    static ListView popupList() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Walks the window roots from the newest back, so the most recent window that holds a
        // ListView wins.
        for (int i = names.length - 1; i >= 0; i--) {
            ListView list = findList(windows.getRootView(names[i]));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * list found in child order, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
