// Stand-in for the ads SDK's listener, which is not rebuilt: no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
