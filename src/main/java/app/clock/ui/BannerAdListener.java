/*
 * Implements every banner view callback from the Unity Ads banner library as an empty method, so
 * load, show, click, failure and leave-application events are received and ignored.
 */
package app.clock.ui;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class BannerAdListener implements BannerView.IListener {
    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }

    @Override
    public void onBannerClick(BannerView bannerView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo e) {

    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {

    }

    @Override
    public void onBannerShown(BannerView bannerView) {

    }
}
