/*
 * Starts the activity and checks that views from both the Play and the Saved screen exist
 * together.
 */
package app.lottery.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xmaxsoft.floridalottery.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTestBase {

    @Test
    public void startShowsBothScreens() {
        start();
        // Fourteen entries in the game spinner show the Play screen was filled.
        assertEquals(14, ((Spinner) view(R.id.spnGamesGizli)).getCount());
        assertNotNull(view(R.id.ibtnPlay));
        assertNotNull(view(R.id.lvGames));
        // This view belongs to the Saved screen.
        assertNotNull(view(R.id.tvDaysLong));
    }
}
