package com.elvazo.ltsdk.core.bean.response;

import com.elvazo.ltsdk.adapter.base.ChannelType;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * The answer to /sdk/site/init. {@code data} holds the site's configuration as DataCodec-encoded JSON;
 * InitRequestTask decodes it in place before reading it with getAdnBean.
 */
public final class ADNInfo {
    public String data;

    public Bean getAdnBean() {
        return data == null ? null : new Gson().fromJson(data, Bean.class);
    }

    /** A site's configuration: its ad positions, the networks to init, the installed-app codes. */
    public static final class Bean {
        private String reportUrl;
        private List<Bundles> bundles;
        private List<MediaSiteBean> mediaSites;
        private List<SdkBean> sdks;

        public String getReportUrl() {
            return reportUrl == null ? "" : reportUrl;
        }

        public List<Bundles> getBundles() {
            return bundles;
        }

        public List<MediaSiteBean> getMediaSites() {
            return mediaSites;
        }

        public List<SdkBean> getSdks() {
            return sdks;
        }

        /** An app whose presence the ad request reports by its code. */
        public static final class Bundles {
            private String bundle;
            private String code;

            public String getBundle() {
                return bundle;
            }

            public String getCode() {
                return code;
            }
        }

        /** A network SDK to initialise, with its parameters (e.g. appId, appKey). */
        public static final class SdkBean {
            private ChannelType channel;
            private Map<String, Object> params;

            public ChannelType getChannel() {
                return channel;
            }

            public Map<String, Object> getParams() {
                return params;
            }
        }

        /** One ad position of the site and the networks that bid for it. */
        public static final class MediaSiteBean {
            private String adId;
            private boolean express;
            private long timeout;
            private List<ConcatListBean> concatList;

            public String getAdId() {
                return adId;
            }

            public boolean isExpress() {
                return express;
            }

            /** How long bidding waits for the networks, in ms (0: the SDK's default). */
            public long getTimeout() {
                return timeout;
            }

            public List<ConcatListBean> getConcatList() {
                return concatList;
            }

            /** One network's entry for the position: its slot id, fixed price (-1: it bids) and floor. */
            public static final class ConcatListBean {
                private ChannelType channel;
                private String mediaId;
                private double price = -1;
                private double floor;
                private MediaSiteDualSplashSdk ds;

                public ChannelType getChannel() {
                    return channel;
                }

                public String getMediaId() {
                    return mediaId;
                }

                public double getPrice() {
                    return price;
                }

                public double getFloor() {
                    return floor;
                }

                public MediaSiteDualSplashSdk getDs() {
                    return ds;
                }
            }
        }
    }
}
