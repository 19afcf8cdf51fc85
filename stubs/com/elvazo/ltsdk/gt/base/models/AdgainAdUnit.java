// Stand-in for the AdGain ad SDK (not served): the ad-unit model its reward view reads; this stand-in never loads an ad.
package com.elvazo.ltsdk.gt.base.models;

import com.elvazo.ltsdk.gt.base.models.rtb.ExtField;

import java.util.HashMap;
import java.util.Map;

/** One AdGain ad as its views use it: kind, reward settings, extras, privacy links, click macros. */
public class AdgainAdUnit {
    public double mcr;
    public boolean showToMediaCallBack;
    public int rewardOpenAppTime;
    public int rewardVideoMax;
    private final Object adConfig;
    private final String uuid;
    private final Map<String, ExtField> extras = new HashMap<>();
    private final MacroCommon macroCommon = new MacroCommon();
    private boolean destroyed;

    public AdgainAdUnit(String uuid, Object adConfig) {
        this.uuid = uuid;
        this.adConfig = adConfig;
    }

    public Object getAdConfig() {
        return adConfig;
    }

    public String getUuid() {
        return uuid;
    }

    public ExtField getExtra(String key) {
        return extras.get(key);
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isImageAd() {
        return false;
    }

    public boolean rewardType() {
        return false;
    }

    public int getInteractionType() {
        return 0;
    }

    public boolean downloadInteractionType() {
        return false;
    }

    public Map<String, String> getPrivacyMap() {
        return null;
    }

    public MacroCommon getMacroCommon() {
        return macroCommon;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
