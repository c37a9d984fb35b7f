/*
 * Stand-in for the ads library's banner view: the ad service can't be had here. It is a plain
 * View that layouts inflate and shows only the background its layout gives; it fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
