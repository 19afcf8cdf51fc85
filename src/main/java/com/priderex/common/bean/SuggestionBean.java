package com.priderex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: the kinds of suggestion a user can send
 */
public class SuggestionBean {
    public List<SuggestionItemBean> suggestionList = new ArrayList<>();

    public static class SuggestionItemBean {
        public int id;
        public String opName;
    }
}
