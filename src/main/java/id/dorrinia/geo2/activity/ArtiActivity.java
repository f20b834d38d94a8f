package id.dorrinia.geo2.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import id.dorrinia.geo2.R;

/**
 * Shows the term and meaning it is started with, from the extras "istilah" and "arti".
 */
public class ArtiActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arti);
        ((TextView) findViewById(R.id.istilah)).setText(getIntent().getStringExtra("istilah"));
        ((TextView) findViewById(R.id.arti)).setText(getIntent().getStringExtra("arti"));
    }
}
