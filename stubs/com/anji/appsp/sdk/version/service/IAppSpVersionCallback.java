/* Stand-in for the AJ app service platform SDK (com.anji.appsp.sdk, not on Maven Central): the answer of a version check. */
package com.anji.appsp.sdk.version.service;

import com.anji.appsp.sdk.model.AppSpModel;
import com.anji.appsp.sdk.model.AppSpVersion;

public interface IAppSpVersionCallback {
    void update(AppSpModel<AppSpVersion> model);

    void error(String code, String message);
}
