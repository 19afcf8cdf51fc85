/* Stand-in for the AJ app service platform SDK (com.anji.appsp.sdk, not on Maven Central): the answer of a notice check. */
package com.anji.appsp.sdk.notice.service;

import com.anji.appsp.sdk.model.AppSpModel;
import com.anji.appsp.sdk.model.AppSpNoticeModelItem;

import java.util.List;

public interface IAppSpNoticeCallback {
    void notice(AppSpModel<List<AppSpNoticeModelItem>> model);

    void error(String code, String message);
}
