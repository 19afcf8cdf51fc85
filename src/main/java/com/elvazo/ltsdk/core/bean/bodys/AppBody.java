package com.elvazo.ltsdk.core.bean.bodys;

/** The app part of an ad request. */
public final class AppBody {
    private String bundle;
    private int id;
    private String name;
    private String ver;

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
