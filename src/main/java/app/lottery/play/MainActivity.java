package app.lottery.play;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import xmaxsoft.floridalottery.R;

/**
 * The app's start: shows the Play screen above the Saved screen. Play is added first, so it loads
 * the saved-games file before the Saved screen reads it; both exist from the start because saving
 * on Play clicks the Saved screen's buttons.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.playContainer, new PlayFragment())
                    .add(R.id.savedContainer, new SavedGamesFragment())
                    .commit();
        }
    }
}
