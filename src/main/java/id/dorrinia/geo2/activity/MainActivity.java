/*
 * Sets up the main screen: its Toolbar becomes the support action bar, and a KamusFragment is
 * added to the container on first creation.
 */
package id.dorrinia.geo2.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

import id.dorrinia.geo2.R;

/**
 * Launcher: installs its Toolbar as the action bar and hosts KamusFragment.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new KamusFragment())
                    .commit();
        }
    }
}
