package com.elvazo.ltsdk.core.bean.bodys;

import java.util.List;

/** The user part of an ad request: codes of listed apps that are installed. */
public final class UserBody {
    private List<String> tag;

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
