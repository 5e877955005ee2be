// Stand-in for the ad service's AdRequest (the ad service is not served here and is not rebuilt):
// a request carries nothing, since no ad ever loads.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
