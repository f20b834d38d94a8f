/*
 * Robolectric tests of the settings screen, the saved colour theme and the changelog screen. Each
 * test writes keys such as "tema dipakai" into the default SharedPreferences before building
 * activities, so that they start with that value. openFromMenu triggers a toolbar menu item on
 * MainActivity and returns the intent it started, which the test then feeds to a fresh activity.
 * pick drives a list preference through its choice dialog and checks both the stored value and
 * that the Pref activity was rebuilt.
 */
package id.dorrinia.geo2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import id.dorrinia.geo2.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private Intent openFromMenu(int itemId) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs posted work so the toolbar's menu is in place before an item is triggered.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private static int primaryColour(Activity activity) {
        TypedValue value = new TypedValue();
        // Resolves colorPrimary through the activity's current theme with references followed, so
        // value.data is the final colour int to compare with a colour resource.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    private int colour(int id) {
        return context.getResources().getColor(id);
    }

    private int cvColour() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Expects the cv view's background to be a plain ColorDrawable whose colour follows the
        // saved theme.
        return ((ColorDrawable) main.findViewById(R.id.cv).getBackground()).getColor();
    }

    private ListView prefList(Activity pref) {
        return (ListView) pref.findViewById(android.R.id.list);
    }

    @Test
    public void settingsOpensPrefInTheSavedThemeWithItsThreeSettings() {
        prefs.edit().putString("tema dipakai", "Red").commit();
        Intent intent = openFromMenu(R.id.action_settings);
        assertEquals(Pref.class.getName(), intent.getComponent().getClassName());

        Pref pref = Robolectric.buildActivity(Pref.class, intent).setup().get();
        assertEquals(colour(R.color.red), primaryColour(pref));
        PrefFragment fragment =
                (PrefFragment) pref.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment.findPreference("tema dipakai") instanceof ListPreference);
        assertTrue(fragment.findPreference(context.getString(R.string.pref_font))
                instanceof ListPreference);
        assertTrue(fragment.findPreference("listsort") instanceof CheckBoxPreference);
        // Exactly three rows, for theme, font and sort, with no header or extra item.
        assertEquals(3, prefList(pref).getAdapter().getCount());
    }

    private void pick(String setting, String entry, String key, String value) {
        ActivityController<Pref> controller = Robolectric.buildActivity(Pref.class).setup();
        Pref before = controller.get();
        // Tapping the row whose title contains the given text opens that list preference's choice
        // dialog.
        shadowOf(prefList(before)).clickFirstItemContainingText(setting);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(dialog.getListView()).clickFirstItemContainingText(entry);
        // Lets the posted recreation run, so the assertNotSame below can show that the choice
        // rebuilt the screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The stored value is the entry value, not the shown label: "Merah" saves "Red" and
        // "Raksasa" saves "raksasa".
        assertEquals(value, prefs.getString(key, null));
        assertNotSame(before, controller.get());
    }

    @Test
    public void pickingAThemeSavesItAndRecreatesTheScreen() {
        pick("Tema warna", "Merah", "tema dipakai", "Red");
    }

    @Test
    public void pickingAFontSavesItAndRecreatesTheScreen() {
        pick("Ukuran huruf", "Raksasa", context.getString(R.string.pref_font), "raksasa");
    }

    @Test
    public void sortBoxSetsListsort() {
        Pref pref = Robolectric.buildActivity(Pref.class).setup().get();
        shadowOf(prefList(pref)).clickFirstItemContainingText("Urutkan");
        // One click on the unchecked box checks it and stores true under listsort; the default
        // false means a missing key fails the test.
        assertTrue(prefs.getBoolean("listsort", false));
    }

    @Test
    public void savedThemeColoursTheChangelogAndTheList() {
        prefs.edit().putString("tema dipakai", "Red").commit();
        DialogMaterialFragment changelog = Robolectric.setupActivity(DialogMaterialFragment.class);
        assertEquals(colour(R.color.red), primaryColour(changelog));
        // The status bar takes the dark shade, red_dark, while colorPrimary takes red.
        assertEquals(colour(R.color.red_dark), changelog.getWindow().getStatusBarColor());
        // cvColour builds a separate MainActivity, which must read the same saved theme.
        assertEquals(colour(R.color.red), cvColour());
    }

    @Test
    public void noSavedThemeGivesGreenAndAnUnknownOneGivesPink() {
        // Nothing was saved under "tema dipakai" in this test, so the resource defaults
        // colorPrimary and colorPrimaryDark are expected.
        assertEquals(colour(R.color.colorPrimary), cvColour());
        assertEquals(colour(R.color.colorPrimaryDark), Robolectric
                .setupActivity(DialogMaterialFragment.class).getWindow().getStatusBarColor());

        // An unrecognised value falls back to pink, not to the default colours checked above.
        prefs.edit().putString("tema dipakai", "Ungu").commit();
        assertEquals(colour(R.color.pink), cvColour());
        assertEquals(colour(R.color.pink_dark), Robolectric
                .setupActivity(DialogMaterialFragment.class).getWindow().getStatusBarColor());
    }

    @Test
    public void changelogShowsItsNotesUnderAnUpArrowThatLeadsHome() {
        Intent intent = openFromMenu(R.id.action_changelog);
        assertEquals(DialogMaterialFragment.class.getName(),
                intent.getComponent().getClassName());
        DialogMaterialFragment changelog =
                Robolectric.buildActivity(DialogMaterialFragment.class, intent).setup().get();

        Toolbar toolbar = (Toolbar) changelog.findViewById(R.id.toolbar2);
        assertEquals("ChangeLog", toolbar.getTitle().toString());
        assertTrue(toolbar.getNavigationIcon() != null);
        // Takes the notes list as the toolbar's next sibling, index 1 in their parent, so this
        // depends on the layout's child order.
        ListView notes = (ListView) ((ViewGroup) toolbar.getParent()).getChildAt(1);
        // One row is expected per entry of the changelog string array.
        assertEquals(context.getResources().getStringArray(R.array.changelog).length,
                notes.getAdapter().getCount());

        // Up is handled through the manifest's parent; the platform then brings that parent back.
        assertTrue(shadowOf(changelog).clickMenuItem(android.R.id.home));
        // getSupportParentActivityIntent resolves that declared parent, which must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                changelog.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
