package com.elvazo.ltsdk.adapter.base;

/** The ad networks a site's configuration can name; LITEMOB is the SDK's own server. */
public enum ChannelType {
    LITEMOB, FANWEI, ADGAIN, MEISHU, BLK, FANGGE, QINGYUN, SIGMOB, TAKU, TUIA
}
