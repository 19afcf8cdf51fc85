package com.priderex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: the kinds of suggestion a user can send
 */
public class SuggestionBean {
    public List<SuggestionItemBean> suggestionList = new ArrayList<>();

    public static class SuggestionItemBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
