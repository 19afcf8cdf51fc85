package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules to redeem score with AIC.
 */
public class RedeemRuleAllBean {
    private List<RedeemRuleBean> rules = new ArrayList<>();

    public List<RedeemRuleBean> getRules() {
        return rules;
    }

    public void setRules(List<RedeemRuleBean> rules) {
        this.rules = rules;
    }
}
