/* Stand-in for the AJ app service platform SDK (com.anji.appsp.sdk, not on Maven Central): a published app version. */
package com.anji.appsp.sdk.model;

import java.io.Serializable;

public class AppSpVersion implements Serializable {
    private boolean showUpdate;
    private int number;
    private String appMd5;
    private String description;
    private int updateType;

    public boolean isShowUpdate() {
        return showUpdate;
    }

    public int getNumber() {
        return number;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getDescription() {
        return description;
    }

    public int getUpdateType() {
        return updateType;
    }
}
