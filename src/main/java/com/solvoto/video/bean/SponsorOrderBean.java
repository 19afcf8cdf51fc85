package com.solvoto.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my sponsor orders (goods bought for works). Paging is by cursor: the server's initIndex goes
 * back unchanged with the next request, together with the id of the last order shown.
 */
public class SponsorOrderBean {
    public int initIndex;
    public List<SimpleSponsorBean> records = new ArrayList<>();

    /**
     * One order: number, goods and note, price, time, and its state (1 paying, 2 failed, 3 paid,
     * 4 refunded, 5 refund failed, 6 refunding, 7 timed out, 8 cancelled).
     */
    public static class SimpleSponsorBean implements MultiItemEntity {
        private int id;
        private String orderNo;
        private String goodsName;
        private String remarks;
        private double price;
        private String createTime;
        private int state;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRemarks() {
            return remarks;
        }

        public double getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
