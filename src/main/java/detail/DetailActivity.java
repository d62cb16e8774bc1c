package detail;

import androidx.appcompat.app.AppCompatActivity;

/** The wallpaper's detail screen, where PairCallbacks rewards its item. */
public class DetailActivity extends AppCompatActivity {
}
