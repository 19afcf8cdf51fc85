package com.zalbenex.beans;

/**
 * The user's AIC (learning coin) balance in detail.
 */
public class AICDetail {
    private int totalAic;
    private int aicCount;

    public int getTotalAic() {
        return totalAic;
    }

    public void setTotalAic(int totalAic) {
        this.totalAic = totalAic;
    }

    public int getAicCount() {
        return aicCount;
    }

    public void setAicCount(int aicCount) {
        this.aicCount = aicCount;
    }
}
