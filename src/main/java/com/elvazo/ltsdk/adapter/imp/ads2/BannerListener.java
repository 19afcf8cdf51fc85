/*
 * Relays banner SDK callbacks into a BannerAdapter2, turning load, show, click and close events
 * into its result callbacks and deciding whether a load carries a usable price.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerListener;

public final class BannerListener implements LMBBannerListener {

    public final BannerAdapter2 banner;

    public BannerListener(BannerAdapter2 res) {
        this.banner = res;
    }

    @Override
    public void onAdLoaded() {
        // Only a positive eCPM in RMB_CENT units counts as a priced load; a missing view, ad or
        // info, or a value of 0, goes to onLoadedNoEcpm.
        if (banner.bannerView != null && banner.bannerView.getLMBAd() != null && banner.bannerView.getLMBAd().getEcpmInfo() != null
                && banner.bannerView.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT) > 0d) {
            banner.onLoaded(banner.bannerView.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT));
        } else {
            banner.onLoadedNoEcpm();
        }
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        if (adError != null) {
            try {
                // Error codes arrive as strings, and a non-numeric code makes parseInt throw, so
                // the fallback reports code 0 with the same message.
                int errorCode = Integer.parseInt(adError.getCode());
                banner.onLoadFail(errorCode, adError.getErrorInfo());
            } catch (Exception e) {
                banner.onLoadFail(0, adError.getErrorInfo());
            }
        } else {
            banner.onLoadFail(0, "banner load fail");
        }
    }

    @Override
    public void onAdShow() {
        banner.onShow();
    }

    @Override
    public void onAdClick() {
        banner.onClick();
    }

    @Override
    public void onAdClose() {
        banner.onClose();
    }

    @Override
    public void onDeeplinkCallback(boolean b) {

    }
}
