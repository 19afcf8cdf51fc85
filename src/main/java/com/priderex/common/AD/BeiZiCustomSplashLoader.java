/*
 * Bridges a BeiZi splash ad into the mediation framework's custom splash slot. load builds a
 * SplashAd in a task posted through ThreadUtils and stores it in mSplashAd. Its listener relays
 * BeiZi's loaded, failed, shown, clicked and closed events to the matching framework callbacks.
 * showAd needs that task to have run first, because it only places an existing ad into the given
 * container. In client bidding mode the load result carries the ad's eCPM as its price.
 */
package com.priderex.common.AD;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.SplashAd;
import com.bytedance.pangle.wrapper.PluginActivityWrapper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.constant.Constant;

//  自定义开屏广告适配器
public class BeiZiCustomSplashLoader extends MediationCustomSplashLoader {

    private static final String TAG = "BeiZiCustomSplashLoader";
    /**
     * Set inside load's posted task and read later by showAd and onAdLoaded; it stays null until
     * that task has run.
     */
    private SplashAd mSplashAd;
    /**
     * The context the ad was built with, after any plugin wrapper has been unwrapped.
     */
    private Context mContext;

    public BeiZiCustomSplashLoader() {
    }


    @Override
    public void showAd(ViewGroup container) {
        LogUtils.Companion.e("beizi showAd");
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // If showAd runs before load's task has created the ad, or is given a null
                // container, nothing is shown and no callback is sent.
                if (mSplashAd != null && container!=null) {
                    // Clearing the container first leaves the splash view as its only child.
                    container.removeAllViews();
                    mSplashAd.show(container);
                }
            }
        });
    }

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        showToast(context,"BeiZiCustomSplashLoader --load 请求beizi的开屏广告  开屏广告id："+ serviceConfig.getADNNetworkSlotId());

        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {

                showToast(context,"BeiZiCustomSplashLoader 请求beizi的开屏广告 开始 new SplashAd：");
                // The personalization flag is read from shared preferences with a default of true,
                // so an unset key keeps personalized ads on.
                BeiZis.setSupportPersonalized(SpUtil.Companion.getIns().getBoolContent(Constant.SP_PERSONALIZED_KEY, true));

                mContext = context;
                // Only mContext is unwrapped; the listener's log calls and the px2dip conversion
                // below still use the context that was passed in.
                if (context instanceof PluginActivityWrapper) {
                    // 插件包装的Activity，取出原始Activity
                    mContext =((PluginActivityWrapper)mContext).mOriginActivity;
                    LogUtils.Companion.e("activityContext =((PluginActivityWrapper)context).mOriginActivity;");
                }
                mSplashAd = new SplashAd(mContext, null,
                        serviceConfig.getADNNetworkSlotId(),
                        new AdListener() {

                            @Override
                            public void onAdClicked() {//点击开屏广告
                                showToast(context,"beizi-onAdClicked");
                                //回传广告点击事件
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdClosed() {
                                showToast(context,"beizi-onAdClosed");
                                //回传广告关闭事件
                                callSplashAdDismiss();
                            }

                            @Override
                            public void onAdFailedToLoad(int s) {//加载失败
                                showToast(context,"beizi-onAdFailedToLoad:"+s);
                                // BeiZi's numeric error code is passed on unchanged, together with
                                // a fixed message.
                                callLoadFail(s,"beizi广告加载失败");
                            }

                            @Override
                            public void onAdLoaded() {//加载成功
                                showToast(context,"beizi-onAdLoaded");

                                // In bidding mode a price goes with the success call; otherwise
                                // success is reported without one. For example, an eCPM of -5.0 is
                                // reported as 0, while 12.5 is reported as it is.
                                if (isClientBidding()) {
                                    double price = mSplashAd.getECPM();
                                    //价格为负时按0上报
                                    LogUtils.Companion.e("beizi  splash : ecpm : " + price);

                                    if (price < 0) {
                                        price = 0;
                                    }
                                    callLoadSuccess(price);
                                } else {
                                    callLoadSuccess();
                                }
                            }

                            @Override
                            public void onAdShown() {//广告展示
                                showToast(context,"beizi-onAdShown");

                                callSplashAdShow();
                            }

                            @Override
                            public void onAdTick(long l) {

                            }
                        }, 10 * 1000);
                showToast(context,"BeiZiCustomSplashLoader 请求beizi的开屏广告  开始  loadAd：");

                // The slot's accepted image width and height are passed through UIUtils.px2dip
                // with the caller's context before BeiZi loads the ad.
                mSplashAd.loadAd(UIUtils.px2dip(context, adSlot.getImgAcceptedWidth()), UIUtils.px2dip(context, adSlot.getImgAcceptedHeight()));


            }
        });

    }



    /**
     * 代表是否竞价
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;  //0为 普通  1为竞价
    }
    /**
     * Despite its name, this only writes to the log; any Throwable thrown while logging is caught
     * and logged, so a listener callback is not cut short.
     */
    private void showToast(Context context,String content){
        try {
            LogUtils.Companion.e(content);
        }catch (Throwable e){
            LogUtils.Companion.e(e.toString());
        }
    }
    private Activity getActivity(Context context) {
        // Walks down the ContextWrapper chain through getBaseContext until it reaches an Activity,
        // and returns null once the context is no longer a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                showToast(context,"是Activity");
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
