package com.priderex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of messages about works
 */
public class SearchAllProductMessageResultBean {
    public int initIndex;
    public List<ProductMessageBean> records = new ArrayList<>();
}
