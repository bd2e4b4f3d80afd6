// Stand-in for the Google Mobile Ads banner, which is not rebuilt here: a plain view that keeps
// the banner's place in the layout and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached; the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
