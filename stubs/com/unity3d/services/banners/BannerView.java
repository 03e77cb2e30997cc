// Stand-in for Unity Ads' banner: no ad network is here, so loading always fails.
package com.unity3d.services.banners;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    private IListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            // The error has no code or message, while Unity's BannerErrorInfo carries both.
            listener.onBannerFailedToLoad(this, new BannerErrorInfo());
        }
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerShown(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
