package detail;

import androidx.appcompat.app.AppCompatActivity;

/** The wallpaper's detail screen, where k0_2 rewards its item. */
public class DetailActivity extends AppCompatActivity {
}
