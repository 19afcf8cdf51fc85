package com.elvazo.ltsdk.adapter.base;

import android.os.Build;

import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.CustomReportSender;
import com.elvazo.ltsdk.utils.AppContext;
import com.elvazo.ltsdk.utils.DeviceIdUtils;
import com.elvazo.ltsdk.utils.Md5Utils;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.SdkLogger;

/**
 * What one network ad knows of its position: the configured entry (channel, fixed price, floor), the
 * show report it sends to the SDK's server, and the load timing.
 */
public class SplashAdapterBase {

    /** Answer to a click: true when this ad's click was already counted. */
    public interface BidCallback {
        void onBid(boolean isBid);
    }

    public ADNInfo.Bean.MediaSiteBean.ConcatListBean mediaBean;
    public CustomReport report;
    public String adId;
    public CustomReportSender reporter;
    public BidCallback bidCallback;
    private long loadStart;
    private int clicks;

    public SplashAdapterBase(LTAdSlot slot) {
        adId = slot != null && slot.getBuilder() != null ? slot.getBuilder().getAdId() : null;
        mediaBean = slot == null ? null : AdManager.getInstance().findConcatBean(slot);
        report = new CustomReport();
        report.setId(adId);
        report.setOs("android");
        report.setOsv(Build.VERSION.RELEASE);
        report.setMs(Build.MODEL);
        report.setSv(LTAdSdk.VERSION);
        if (AppContext.context != null) {
            report.setPn(AppContext.context.getPackageName());
            report.setO(Prefs.getInstance().preferences.getString(AppConstants.KEY_OAID, ""));
            report.setM5(Md5Utils.md5(DeviceIdUtils.getDeviceId()));
        }
        if (mediaBean != null && mediaBean.getChannel() != null) {
            report.setOp(mediaBean.getChannel().name());
        }
    }

    /**
     * True when an ad at this price does not fill the position: its price (the fixed one where
     * configured) is under the entry's floor.
     */
    public boolean tryLoad(double price) {
        if (mediaBean == null) {
            return false;
        }
        double p = getFixedEcpm() != -1 ? getFixedEcpm() : price;
        return p < mediaBean.getFloor();
    }

    public void startLoad() {
        loadStart = System.currentTimeMillis();
    }

    public void finishLoad() {
        SdkLogger.writeLog("load %s %s in %s ms", adId, report.getOp(), System.currentTimeMillis() - loadStart);
    }

    /** The winning ad's price goes with its show report. */
    public void onBiddingSuccess(String price) {
        report.setMp(price);
    }

    /** Counts a click on this ad; the first one is passed on, repeats are not. */
    public void bidWith(String token) {
        clicks++;
        report.setDs(token);
        if (bidCallback != null) {
            bidCallback.onBid(clicks > 1);
        }
    }

    /** The configured fixed price of the entry, or -1 when the network bids its own. */
    public double getFixedEcpm() {
        return mediaBean == null ? -1 : mediaBean.getPrice();
    }

    public double getBidEcpm() {
        return getFixedEcpm();
    }

    public double getEcpm() {
        return getFixedEcpm();
    }
}
