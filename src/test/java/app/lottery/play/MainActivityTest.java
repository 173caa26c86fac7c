package app.lottery.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import xmaxsoft.floridalottery.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBothScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Spinner games = activity.findViewById(R.id.spnGamesGizli);
        assertEquals(14, games.getCount());
        assertNotNull(activity.findViewById(R.id.ibtnPlay));
        ListView list = activity.findViewById(R.id.lvGames);
        assertNotNull(list);
        assertNotNull(activity.findViewById(R.id.tvDaysLong));
    }
}
