package com.elvazo.ltsdk.core.bean.bodys;

/** The network part of an ad request. */
public final class NetworkBody {
    private int carrier;
    private int connection_type;
    private String ip;

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    public void setConnection_type(int connection_type) {
        this.connection_type = connection_type;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
