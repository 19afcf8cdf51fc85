package com.elvazo.ltsdk.core.bean.response;

import java.util.List;

/** The bids of an ad answer; without bids, nbr and msg say why. */
public final class AdResponse {
    private String id;
    private List<Seatbid> seatbid;
    private int nbr;
    private String msg;

    public String getId() {
        return id;
    }

    public List<Seatbid> getSeatbid() {
        return seatbid;
    }

    public int getNbr() {
        return nbr;
    }

    public String getMsg() {
        return msg;
    }

    public static final class Seatbid {
        private List<Bid> bid;

        public List<Bid> getBid() {
            return bid;
        }
    }
}
