package com.galnetro.dapeng.easypdf.adView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Space for a native ad: hidden until an ad is set, then showing its headline.
 */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from creation so no empty space shows when no ad loads.
        setVisibility(GONE);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.getHeadline());
        setVisibility(VISIBLE);
    }
}
