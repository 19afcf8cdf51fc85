package com.elvazo.ltsdk.adapter.manager;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.ChannelType;
import com.elvazo.ltsdk.adapter.imp.ads2.SdkInitAdapter;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.HashMap;

/** Holds the site configuration from the init answer and inits the network SDKs it names. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public volatile ADNInfo.Bean adnBean;
    public Context context;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Inits the networks the configuration lists that need an init of their own (Taku). */
    public void init(Context context) {
        this.context = context;
        ADNInfo.Bean bean = adnBean;
        if (bean == null || bean.getSdks() == null) {
            return;
        }
        for (ADNInfo.Bean.SdkBean sdk : bean.getSdks()) {
            if (sdk.getChannel() == ChannelType.TAKU && sdk.getParams() != null) {
                new SdkInitAdapter().init(context, new HashMap<>(sdk.getParams()));
            }
        }
    }

    public ADNInfo.Bean getConfig() {
        ADNInfo.Bean bean = adnBean;
        return bean != null ? bean : new ADNInfo.Bean();
    }

    public ADNInfo.Bean getAdnInfo() {
        return adnBean;
    }

    /** The configured position for the slot's ad id, or null. */
    public ADNInfo.Bean.MediaSiteBean getMediaSiteBean(LTAdSlot slot) {
        ADNInfo.Bean bean = adnBean;
        if (bean == null || bean.getMediaSites() == null || slot == null || slot.getBuilder() == null) {
            return null;
        }
        for (ADNInfo.Bean.MediaSiteBean site : bean.getMediaSites()) {
            if (site.getAdId() != null && site.getAdId().equals(slot.getBuilder().getAdId())) {
                return site;
            }
        }
        return null;
    }

    /** The position's entry for the network whose slot id the slot carries, or null. */
    public ADNInfo.Bean.MediaSiteBean.ConcatListBean findConcatBean(LTAdSlot slot) {
        ADNInfo.Bean.MediaSiteBean site = getMediaSiteBean(slot);
        if (site == null || site.getConcatList() == null) {
            return null;
        }
        for (ADNInfo.Bean.MediaSiteBean.ConcatListBean concat : site.getConcatList()) {
            if (concat.getMediaId() != null && concat.getMediaId().equals(slot.getBuilder().getMediaNetworkAdId())) {
                return concat;
            }
        }
        return null;
    }
}
