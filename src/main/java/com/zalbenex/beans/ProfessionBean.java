package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of professions.
 */
public class ProfessionBean {
    private List<RecordsBean> records = new ArrayList<>();

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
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
