/*
 * Robolectric tests of the dictionary list hosted by MainActivity. They cover the A-to-Z listing,
 * narrowing by the toolbar search box with its empty text, opening a filtered row's meaning,
 * Z-to-A order from the listsort preference, and the banner text. start must run first, since it
 * sets controller and lv, which search and shown then read.
 */
package id.dorrinia.geo2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import id.dorrinia.geo2.R;

@RunWith(RobolectricTestRunner.class)
public class KamusFragmentTest {

    /**
     * The thirteen terms the bundled data is expected to give, in the ascending order the list
     * shows by default.
     */
    private static final List<String> A_TO_Z = Arrays.asList("Atmosfer", "Delta", "Erosi",
            "Hidrosfer", "Iklim", "Kontur", "Lintang", "Litosfer", "Magma", "Pedosfer",
            "Semenanjung", "Tektonisme", "Vulkanisme");

    private ActivityController<MainActivity> controller;
    private ListView lv;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted during setup so the list is filled before the ListView is read.
        shadowOf(Looper.getMainLooper()).idle();
        lv = (ListView) controller.get().findViewById(R.id.lv_data);
        return controller.get();
    }

    private List<String> shown() {
        List<String> terms = new ArrayList<String>();
        ListAdapter adapter = lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Relies on each item's toString giving its term, as Kamus.toString does.
            terms.add(adapter.getItem(i).toString());
        }
        return terms;
    }

    /** Types into the menu's search box and waits for the adapter's filter thread to finish. */
    private void search(String query, int expectedCount) throws InterruptedException {
        Toolbar toolbar = (Toolbar) controller.get().findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView())
                .setQuery(query, false);
        // Filtering runs off the main thread, so this waits up to 500 rounds of 10 ms, about 5 s.
        // It idles the looper each round so published results reach the adapter, and stops early
        // once the count matches.
        for (int i = 0; i < 500 && lv.getAdapter().getCount() != expectedCount; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsEveryTermAToZ() {
        start();
        assertEquals(A_TO_Z, shown());
    }

    @Test
    public void searchNarrowsTheListAndShowsEmptyTextWhenNothingMatches() throws Exception {
        start();
        View empty = controller.get().findViewById(R.id.l_empty);

        // Iklim also contains "li" but must not be listed, so the filter matches from the start of
        // a term, not anywhere inside it.
        search("li", 2);
        assertEquals(Arrays.asList("Lintang", "Litosfer"), shown());

        search("", A_TO_Z.size());
        assertEquals(A_TO_Z, shown());
        assertEquals(View.GONE, empty.getVisibility());

        // No term contains "gunung", so the count reaches 0 and the empty view must become
        // visible.
        search("gunung", 0);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void tappingAFilteredRowOpensItsMeaning() throws Exception {
        MainActivity activity = start();
        search("li", 2);
        // Position 1 is Litosfer only in the filtered list; in the full list it is Delta, so the
        // click must resolve against the filtered items.
        shadowOf(lv).performItemClick(1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtiActivity.class.getName(), intent.getComponent().getClassName());
        ArtiActivity arti = Robolectric.buildActivity(ArtiActivity.class, intent).setup().get();
        assertEquals("Litosfer", ((TextView) arti.findViewById(R.id.istilah)).getText().toString());
        assertEquals("Lapisan kerak bumi yang keras dan berbatu.",
                ((TextView) arti.findViewById(R.id.arti)).getText().toString());
    }

    @Test
    public void listsortGivesZToAWhenTheScreenResumes() {
        MainActivity activity = start();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("listsort", true).commit();
        // The order is expected to be read again on resume, so pausing and resuming is enough for
        // the saved preference to reverse the list.
        controller.pause().resume();

        List<String> zToA = new ArrayList<String>(A_TO_Z);
        Collections.reverse(zToA);
        assertEquals(zToA, shown());
    }

    @Test
    public void bannerLoadsAnAd() {
        MainActivity activity = start();
        // AdView.loadAd sets the text "Iklan", so finding it shows that loadAd was called during
        // setup.
        assertEquals("Iklan", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }
}
