package com.elvazo.ltsdk.core.bean.bodys;

import java.util.List;

/** The native pictures the position accepts. */
public final class NativesBody {
    private int h;
    private int iamount;
    private List<String> mimes;
    private int w;

    public void setH(int h) {
        this.h = h;
    }

    public void setIamount(int iamount) {
        this.iamount = iamount;
    }

    public void setMimes(List<String> mimes) {
        this.mimes = mimes;
    }

    public void setW(int w) {
        this.w = w;
    }
}
