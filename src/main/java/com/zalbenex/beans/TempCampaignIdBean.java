package com.zalbenex.beans;

/**
 * The campaign an identity application belongs to.
 */
public class TempCampaignIdBean {
    private String campaignId;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }
}
