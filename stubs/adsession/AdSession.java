// Stand-in for the ad-measurement SDK's ad session: only what this project reads.
package adsession;

import android.view.View;

import java.lang.ref.WeakReference;

public class AdSession {
    public WeakReference<View> viewRef;
}
