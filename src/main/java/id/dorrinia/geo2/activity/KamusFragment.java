/*
 * Lists dictionary entries loaded from DatabaseHelper, lets the user narrow them from a search box
 * in the options menu, and opens ArtiActivity with the chosen entry's term and meaning.
 * onCreateView tints the header from the "tema dipakai" preference, builds the adapter through
 * setData, and wires clicks and an ad banner. onCreateOptionsMenu connects the SearchView to the
 * adapter's filter. onResume re-sorts the adapter by term according to the "listsort" preference,
 * relying on the adapter that onCreateView created earlier in the fragment lifecycle.
 */
package id.dorrinia.geo2.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.dorrinia.geo2.R;
import id.dorrinia.geo2.adapter.DatabaseHelper;
import id.dorrinia.geo2.model.Kamus;

import java.util.Comparator;
import java.util.List;

public class KamusFragment extends Fragment {

    private ListView lv;

    /**
     * Stock ArrayAdapter with simple_list_item_1, so both the row text and the search filter come
     * from each Kamus object's toString().
     */
    private ArrayAdapter<Kamus> adapter;
    private DatabaseHelper dbHelper;
    private List<Kamus> listKamus;

    /**
     * Header container tinted to match the saved theme; its colour names mirror the status-bar
     * colours in DialogMaterialFragment without the _dark suffix.
     */
    RelativeLayout cv;

    private Context mContext;

    private SearchManager searchManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.kamus_fragment, container, false);

        // Without this the host activity never calls onCreateOptionsMenu here, so the search box
        // and menu items would not appear.
        setHasOptionsMenu(true);

        cv = (RelativeLayout) rootView.findViewById(R.id.cv);

        //Mendapatkan Tema terpasang
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Same key and "Green" default as DialogMaterialFragment, so both screens read one stored
        // choice.
        String pref = sharedPrefs.getString(
                "tema dipakai",
                "Green");

        // Set tema berdasarkan pilihan
        if (pref.equals("Green")) {

            cv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        } else if (pref.equals("Red")) {

            cv.setBackgroundColor(getResources().getColor(R.color.red));

        } else if (pref.equals("Cyan")) {

            cv.setBackgroundColor(getResources().getColor(R.color.cyan));

        }  else if (pref.equals("Purple")) {

            cv.setBackgroundColor(getResources().getColor(R.color.purple));

        }  else if (pref.equals("Deep_Purple")) {

            cv.setBackgroundColor(getResources().getColor(R.color.deeppurple));

        }  else if (pref.equals("Indigo")) {

            cv.setBackgroundColor(getResources().getColor(R.color.indigo));

        } else if (pref.equals("Blue")) {

            cv.setBackgroundColor(getResources().getColor(R.color.blue));

        } else if (pref.equals("Teal")) {

            cv.setBackgroundColor(getResources().getColor(R.color.Teal));

        }  else if (pref.equals("Light_Green")) {

            cv.setBackgroundColor(getResources().getColor(R.color.lightgreen));

        }  else if (pref.equals("Lime")) {

            cv.setBackgroundColor(getResources().getColor(R.color.lime));

        }  else if (pref.equals("Yellow")) {

            cv.setBackgroundColor(getResources().getColor(R.color.Yellow));

        }   else if (pref.equals("Amber")) {

            cv.setBackgroundColor(getResources().getColor(R.color.amber));

        }  else if (pref.equals("Orange")) {

            cv.setBackgroundColor(getResources().getColor(R.color.orange));

        }  else if (pref.equals("Deep_Orange")) {

            cv.setBackgroundColor(getResources().getColor(R.color.deeporange));

        }  else if (pref.equals("Blue_Grey")) {

            cv.setBackgroundColor(getResources().getColor(R.color.bluegrey));

        }  else if (pref.equals("Brown")) {

            cv.setBackgroundColor(getResources().getColor(R.color.brown));

        }
        else {

            // Reached for any value not listed above, for example "Pink" or a differently cased
            // "green".
            cv.setBackgroundColor(getResources().getColor(R.color.pink));

        }

        // Applies to the whole host activity window, keeping the keyboard hidden when the screen
        // gains focus even though a search field sits in the menu.
        getActivity().getWindow().setSoftInputMode(
               WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        lv = (ListView) rootView.findViewById(R.id.lv_data);
        // l_empty is shown in place of the list whenever the adapter has no items, which includes
        // search text that matches nothing.
        lv.setEmptyView(rootView.findViewById(R.id.l_empty));

        dbHelper = DatabaseHelper.getInstance(getActivity());

        // Must run before the click listener and onResume touch adapter, which stays null until
        // setData assigns it.
        setData();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                // getItem reads the adapter's current, possibly filtered, items, so position
                // refers to what is on screen; after filtering on "b", position 0 is the first
                // match, not the first database entry.
                bundle.putString("istilah", adapter.getItem(position)
                        .getIstilah());
                bundle.putString("arti", adapter.getItem(position)
                        .getArti());

                Intent intent = new Intent(getActivity(), ArtiActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        // The request marks the emulator and one fixed device ID as test devices before the banner
        // loads it.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A2356B4102A0B79E38E40FC1BDFF0A41")
                .build();
        adView.loadAd(adRequest);

        return rootView;
    }

    private void setData() {
        // Each call replaces both the list and the adapter, so a filter or sort applied to the old
        // adapter is not carried over.
        listKamus = dbHelper.getAllKamus();

        adapter = new ArrayAdapter<Kamus>(getActivity(),
                android.R.layout.simple_list_item_1, listKamus);
        lv.setAdapter(adapter);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();

        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getActivity().getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so the SearchView does not launch
                // its own search intent; the list was already filtered as the text changed.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter.filter runs asynchronously against the adapter's full item set on every
                // change, so clearing the box brings every entry back.
                KamusFragment.this.adapter.getFilter().filter(newText); // ini
                // kalau
                // menggunakan
                // SearchView

                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts true so both handled items report the click as consumed; any other id takes the
        // base class's result.
        boolean result = true;

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_settings:

                Intent intent = new Intent(getActivity(), Pref.class);

                startActivity(intent);

                break;
            case R.id.action_changelog:

                Intent intentChangeLog = new Intent(getActivity(), DialogMaterialFragment.class);

                startActivity(intentChangeLog);

                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;

    }

    @Override
    public void onResume() {

        // Read on every resume, so a change made in the Pref screen opened from the menu takes
        // effect when the user comes back here.
        boolean listSort = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("listsort", false);

        if (listSort) {

            // Negating compareTo gives descending order: "Batu".compareTo("Air") is positive, so
            // ascending puts "Air" first and this puts "Batu" first; String.compareTo never
            // returns Integer.MIN_VALUE, so the negation cannot overflow.
            adapter.sort(new Comparator<Kamus>() {
                @Override
                public int compare(Kamus kamus1, Kamus kamus2) {
                    return -kamus1.getIstilah().compareTo(kamus2.getIstilah());
                }
            });

        } else {

            adapter.sort(new Comparator<Kamus>() {
                @Override
                public int compare(Kamus kamus1, Kamus kamus2) {
                    // The comparison is case-sensitive, so terms starting with an uppercase letter
                    // sort before those starting with lowercase, e.g. "Zona" before "air".
                    return kamus1.getIstilah().compareTo(kamus2.getIstilah());
                }
            });

        }

        super.onResume();

    }


}
