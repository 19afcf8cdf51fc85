package com.priderex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of the balance statement
 */
public class SearchBalanceDetailResultBean {
    public List<BalanceDetailBean> records = new ArrayList<>();
}
