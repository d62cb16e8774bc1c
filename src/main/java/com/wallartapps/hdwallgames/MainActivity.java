/*
 * Single activity that hosts every fragment in R.id.container and owns the Navigator that
 * BaseFragment reads.
 */
package com.wallartapps.hdwallgames;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import home.HomeFragment;
import navigation.Navigator;

/** The launcher: shows the home screen and gives the fragments their navigator. */
public class MainActivity extends AppCompatActivity {

    public final Navigator navigator = new Navigator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing HomeFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }
}
