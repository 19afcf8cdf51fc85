/*
 * Wraps a loaded LMB banner view as a BannerResult so the mediation layer can price, check, show
 * and destroy it. BannerListener reports the load outcome while this class holds the view in
 * bannerView. Pricing prefers splashAdapter's eCPM and otherwise reads the banner's own eCPM info
 * through calcEcpm. destroy releases the view and clears the field, after which isReady, isExpired
 * and isDestroy all see a null view.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvazo.ltsdk.adapter.base.banner.BannerResult;
import com.elvazo.ltsdk.adapter.imp.ads.EcpmDefaults;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerView;
import com.elvazo.ltsdk.utils.SdkLogger;

/*========================================= 横幅结果 =============================================*/

public final class BannerAdapter2 extends BannerResult {

    //横幅
    public LMBBannerView bannerView;

    @Override
    public double getEcpm() {
        // A splashAdapter price of -1 means no price, so the banner's own eCPM is used instead;
        // for example, splashAdapter at 150 returns 150 unchanged, even if the banner reports
        // more.
        if (splashAdapter != null && splashAdapter.getEcpm() != -1) {
            return splashAdapter.getEcpm();
        } else {
            return calcEcpm();
        }
    }

    @Override
    @androidx.annotation.NonNull
    public String getBidToken() {
        return "";
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public double getMinEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    /**
     * The maximum reuses calcEcpm, while the min, average, bid and floor getters all return the
     * shared default.
     */
    @Override
    public double getMaxEcpm() {
        return calcEcpm();
    }

    @Override
    public double getAvgEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getBidEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getFloorEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    public double calcEcpm() {
        try {
            if (bannerView != null) {
                LMBAd lmbAd = bannerView.getLMBAd();
                if (lmbAd != null) {
                    LMBAdEcpmInfo lmbAdEcpmInfo = lmbAd.getEcpmInfo();
                    if (lmbAdEcpmInfo != null) {
                        // Takes the larger of the SDK eCPM in RMB_CENT units and splashAdapter's
                        // value, so a -1 from splashAdapter never lowers it; for example, SDK 80
                        // with -1 gives 80.
                        return Math.max(lmbAdEcpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT), splashAdapter != null ? splashAdapter.getEcpm() : 0d);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the view, its ad or its eCPM info is null, or when reading them threw.
        return 0d;
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public boolean isReady() {
        return bannerView != null && bannerView.isAdReady();
    }

    @Override
    public boolean isExpired() {
        return bannerView == null;
    }

    @Override
    public boolean isDestroy() {
        return bannerView == null;
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void showAd(@androidx.annotation.Nullable ViewGroup container) {
        SdkLogger.writeLog("show = %s", BannerAdapter2.class.getName());

        // A banner that is missing or not ready, or a null container, is reported through
        // onShowFail instead of being attached.
        if (container == null || bannerView == null || !bannerView.isAdReady()) {
            onShowFail(0, "banner render fail");
            return;
        }
        // Detaches the view from any earlier parent first, because adding a view that already has
        // a parent throws IllegalStateException.
        ViewParent parent = bannerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerView);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(bannerView, params);
    }

    @Override
    public void reportBiddingLoss(double v, @androidx.annotation.NonNull String s) {

    }

    @Override
    public void reportBiddingSuccess(double v, double v1) {

    }
}
