package com.elvazo.ltsdk.core.bean.bodys;

/** The argument of /sdk/site/init. */
public final class InitRequestBean {
    private final String siteId;

    public InitRequestBean(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteId() {
        return siteId;
    }
}
