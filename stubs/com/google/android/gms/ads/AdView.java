// Stand-in for the ad service's banner view (the ad service is not served here and is not
// rebuilt): an empty FrameLayout for the layout. No ad ever loads: after loadAd returns, the
// listener set by then hears onAdFailedToLoad, posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /** The ad service's error code for "no ad to show". */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * These are empty here; the real AdView pauses and resumes its ad processing, and destroy
     * tears the view down.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
