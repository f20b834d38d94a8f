/*
 * Shows a changelog screen as a full activity, using the colour theme saved under the "tema
 * dipakai" preference. onCreate reads that preference and picks a matching style. On Lollipop and
 * newer it also paints the status bar with the theme's dark colour. It then inflates the changelog
 * list layout and installs its toolbar as the action bar, titled "ChangeLog". KamusFragment reads
 * the same key and value names to tint its header, so both screens follow one stored choice.
 */
package id.dorrinia.geo2.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import id.dorrinia.geo2.R;

/**
 * Despite its name this is an Activity, not a Fragment; KamusFragment starts it with an explicit
 * Intent from its changelog menu item.
 */
public class DialogMaterialFragment extends ActionBarActivity {

    /**
     * Toolbar from R.id.toolbar2 in the changelog layout; it can only be found after
     * setContentView, so it is looked up once the theme and layout are in place.
     */
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Mendapatkan Tema terpasang
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The value defaults to "Green" when nothing has been saved yet, so a fresh install gets
        // the Green style and the colorPrimaryDark status bar rather than the Pink fallback at the
        // bottom of the chain.
        String pref = sharedPrefs.getString(
                "tema dipakai",
                "Green");

        // Set tema berdasarkan pilihan
        if (pref.equals("Green")) {
            // setTheme must run before setContentView so the inflated views pick up the chosen
            // style; each branch therefore only chooses a style and window colours and leaves
            // inflation to the end of the method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Green);
                // Window.setStatusBarColor exists only from API 21 and has no visible effect
                // unless the window is flagged to draw system bar backgrounds, so the flag is
                // added first; older devices take the else path and get the style alone.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                setTheme(R.style.MyMaterialTheme_Green);
            }
        } else if (pref.equals("Red")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Same pattern as Green with the red style and red_dark; only the style and
                    // the dark colour resource differ from branch to branch.
                    setTheme(R.style.MyMaterialTheme_Red);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.red_dark));
                } else {
                    setTheme(R.style.MyMaterialTheme_Red);
                }
        } else if (pref.equals("Cyan")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Cyan);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.cyan_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Cyan);
            }
        }  else if (pref.equals("Blue_Grey")) {
            // The stored value uses an underscore ("Blue_Grey") while the style and colour are
            // named BlueGrey and bluegrey_dark, so a new theme needs its preference string and
            // resource names matched by hand here and in KamusFragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_BlueGrey);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.bluegrey_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_BlueGrey);
            }

        } else if (pref.equals("Purple")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Purple);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.purple_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Purple);
            }
        } else if (pref.equals("Deep_Purple")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_DeepPurple);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.deeppurple_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_DeepPurple);
            }
        }  else if (pref.equals("Indigo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Indigo);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.indigo_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Indigo);
            }

        } else if (pref.equals("Blue")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Blue);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.blue_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Blue);
            }
        } else if (pref.equals("Teal")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Teal);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.Teal_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Teal);
            }
        } else if (pref.equals("Light_Green")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_LightGreen);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.lightgreen_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_LightGreen);
            }

        }   else if (pref.equals("Lime")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Lime);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.lime_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Lime);
            }
        }   else if (pref.equals("Yellow")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // "Yellow" maps to the style named MyMaterialTheme_Yelow and the colour
                // Yellow_dark; renaming the style means changing both this line and the else
                // branch below.
                setTheme(R.style.MyMaterialTheme_Yelow);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.Yellow_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Yelow);
            }
        }   else if (pref.equals("Amber")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Amber);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.amber_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Amber);
            }
        }   else if (pref.equals("Orange")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Orange);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.orange_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Orange);
            }
        }   else if (pref.equals("Brown")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Brown);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.brown_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Brown);
            }
        } else if (pref.equals("Deep_Orange")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_DeepOrange);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.deeporange_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_DeepOrange);
            }

        } else {
            // Any value not matched above lands here, so an unlisted or differently cased string
            // such as "Pink" or "green" (equals is case-sensitive) produces the Pink style and a
            // pink_dark status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTheme(R.style.MyMaterialTheme_Pink);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.pink_dark));
            } else {
                setTheme(R.style.MyMaterialTheme_Pink);
            }
        }//Mengeset layout untuk dipakai

        // The layout has to be inflated after setTheme so its widgets take the selected style, and
        // before findViewById below, which would otherwise return null for the toolbar.
        setContentView(R.layout.changeloglistview);
        String themePrefKey = getString(R.string.pref_theme);
        String defaultTheme = getResources().getString(R.string.pref_theme_default);
        PreferenceManager.getDefaultSharedPreferences(this).getString(themePrefKey, defaultTheme);



        //Menampilkan ActionBar
        toolbar = (Toolbar) findViewById(R.id.toolbar2);
        // Hands the toolbar to AppCompat so getSupportActionBar returns an action bar backed by
        // it; the three calls that follow depend on this ordering.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Turns on the up affordance in the toolbar; this class does not override
        // onOptionsItemSelected, so what a tap on it does is left to the base activity class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("ChangeLog");

    }

}
