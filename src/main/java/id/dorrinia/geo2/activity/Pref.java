package id.dorrinia.geo2.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Settings screen: shows PrefFragment, which also applies the saved theme to this activity.
 */
public class Pref extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PrefFragment())
                    .commit();
        }
    }
}
