package com.elvazo.ltsdk.core.bean.bodys;

/** The location part of an ad request (sent empty). */
public final class GeoBody {
}
