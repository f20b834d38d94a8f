// Stand-in for the ad service SDK's banner view, which is not rebuilt here. loadAd makes no
// network call: it shows a plain placeholder word where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Iklan");
    }
}
