package com.elvazo.ltsdk.core.http.reqeust;

import com.elvazo.ltsdk.core.bean.response.Result;

/** Result of one /sdk/ad request. */
public interface AdResponseListener {
    void onSuccess(Result result);

    void fail(int code, String message);
}
