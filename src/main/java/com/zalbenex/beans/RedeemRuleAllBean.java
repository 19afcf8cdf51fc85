package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The AIC left and the rules to redeem score with it.
 */
public class RedeemRuleAllBean {
    public int AIC;
    public List<RedeemRuleBean> RULE = new ArrayList<>();

    public int getAIC() {
        return AIC;
    }

    public void setAIC(int AIC) {
        this.AIC = AIC;
    }

    public List<RedeemRuleBean> getRULE() {
        return RULE;
    }

    public void setRULE(List<RedeemRuleBean> RULE) {
        this.RULE = RULE;
    }
}
