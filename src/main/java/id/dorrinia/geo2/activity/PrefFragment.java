/*
 * Builds the settings screen from an XML preference resource, applies the saved colour theme to
 * the host activity, and restarts that activity whenever the theme or font list changes. onCreate
 * registers the fragment as a shared-preference listener and onDestroy removes it, so the
 * registration lasts as long as the fragment. Theme and font values are read from the default
 * shared preferences, with keys and fallbacks taken from string resources. Both change listeners
 * hand the restart to the static restartActivity, which needs only an Activity.
 */
package id.dorrinia.geo2.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import id.dorrinia.geo2.R;

public class PrefFragment extends PreferenceFragment  implements
        SharedPreferences.OnSharedPreferenceChangeListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Loading the XML must come before the findPreference calls below, which otherwise find no
        // theme or font preference to attach listeners to.
        addPreferencesFromResource(R.xml.setting);
        getPreferenceManager().getSharedPreferences().
                registerOnSharedPreferenceChangeListener(this);


        String themePrefKey = getString(R.string.pref_theme);

        String defaultTheme = getResources().getString(R.string.pref_theme_default);

        // When no theme has been saved yet, the resource default is returned, so the switch always
        // receives a non-null string.
        String theme = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(themePrefKey, defaultTheme);

        // Each stored name maps to one style; for example a saved "Deep_Purple" selects
        // MyMaterialTheme_DeepPurple, while any unmatched name leaves the activity's current theme
        // in place.
        switch (theme){
            case "Green":
                getActivity().setTheme(R.style.MyMaterialTheme_Green);
                break;
            case "Red":
                getActivity().setTheme(R.style.MyMaterialTheme_Red);
                break;
            case "Pink":
                getActivity().setTheme(R.style.MyMaterialTheme_Pink);
                break;
            case "Purple":
                getActivity().setTheme(R.style.MyMaterialTheme_Purple);
                break;
            case "Deep_Purple":
                getActivity().setTheme(R.style.MyMaterialTheme_DeepPurple);
                break;
            case "Blue":
                getActivity().setTheme(R.style.MyMaterialTheme_Blue);
                break;
            case "Indigo":
                getActivity().setTheme(R.style.MyMaterialTheme_Indigo);
                break;
            case "Cyan":
                getActivity().setTheme(R.style.MyMaterialTheme_Cyan);
                break;
            case "Teal":
                getActivity().setTheme(R.style.MyMaterialTheme_Teal);
                break;
            case "Blue_Grey":
                getActivity().setTheme(R.style.MyMaterialTheme_BlueGrey);
                break;
            case "Light_Green":
                getActivity().setTheme(R.style.MyMaterialTheme_LightGreen);
                break;
            case "Lime":
                getActivity().setTheme(R.style.MyMaterialTheme_Lime);
                break;
            case "Yellow":
                getActivity().setTheme(R.style.MyMaterialTheme_Yelow);
                break;
            case "Amber":
                getActivity().setTheme(R.style.MyMaterialTheme_Amber);
                break;
            case "Orange":
                getActivity().setTheme(R.style.MyMaterialTheme_Orange);
                break;
            case "Deep_Orange":
                getActivity().setTheme(R.style.MyMaterialTheme_DeepOrange);
                break;
            case "Brown":
                getActivity().setTheme(R.style.MyMaterialTheme_Brown);
                break;
            default:
                break;
        }


        ListPreference themeListPreference =
                (ListPreference) findPreference(getString(R.string.pref_theme));


        // Returning true lets the list preference store the chosen value, so the restarted
        // activity reads the new theme on its next onCreate.
        themeListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                restartActivity(getActivity());
                return true;
            }
        });

        ///theme done

        String fontPrefKey = getString(R.string.pref_font);

        String defaultFont = getResources().getString(R.string.pref_font_default);

        // The font value is read the same way as the theme, with its own key and resource default.
        String font = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(fontPrefKey, defaultFont);

        switch (font){
            default:
            case "sedang":

                break;
            case "kecil":

                break;
            case "besar":

                break;
            case "raksasa":

                break;
        }


        ListPreference fontListPreference =
                (ListPreference) findPreference(getString(R.string.pref_font));


        // A font change restarts the activity just as a theme change does.
        fontListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                restartActivity(getActivity());
                return true;
            }
        });

    }

    /**
     * From Honeycomb on, recreate rebuilds the activity in place; on older versions the activity
     * is finished and relaunched with its own intent, with the transition animation set to none.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void restartActivity(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            // The Handler binds to the calling thread's looper, so this must run on a looper
            // thread; posting defers the relaunch until after finish below has been called.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                }
            });
            activity.finish();
        }
    }

    /**
     * Invoked for each preference change while registered, which is between onCreate and
     * onDestroy.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public void onDestroy() {
        // Unregisters from the same preference manager used in onCreate, before the superclass
        // tears the fragment down.
        getPreferenceManager().getSharedPreferences().
                unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
