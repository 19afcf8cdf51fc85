package com.elvazo.ltsdk.core.bean;

import com.elvazo.ltsdk.core.bean.bodys.AppBody;
import com.elvazo.ltsdk.core.bean.bodys.DeviceBody;
import com.elvazo.ltsdk.core.bean.bodys.GeoBody;
import com.elvazo.ltsdk.core.bean.bodys.ImpBody;
import com.elvazo.ltsdk.core.bean.bodys.NetworkBody;
import com.elvazo.ltsdk.core.bean.bodys.UserBody;

/** The ad request sent to /sdk/ad (OpenRTB-like), filled by DeviceRequestBuilder. */
public final class TestRequest {
    private AppBody app;
    private DeviceBody device;
    private GeoBody geo;
    private String id;
    private ImpBody imp;
    private NetworkBody network;
    private UserBody user;

    public void setApp(AppBody app) {
        this.app = app;
    }

    public void setDevice(DeviceBody device) {
        this.device = device;
    }

    public void setGeo(GeoBody geo) {
        this.geo = geo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImp(ImpBody imp) {
        this.imp = imp;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }

    public void setUser(UserBody user) {
        this.user = user;
    }
}
