package detail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The wallpaper's detail screen: k0_2 rewards its item there.
 */
public class DetailActivity extends AppCompatActivity {
}
