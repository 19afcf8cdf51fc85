/* Stand-in for the AJ app service platform SDK (com.anji.appsp.sdk, not on Maven Central): a published notice. */
package com.anji.appsp.sdk.model;

public class AppSpNoticeModelItem {
    private String title;
    private String details;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
