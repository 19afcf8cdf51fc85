package com.zalbenex.beans.book;

/**
 * What the user may do with books: how many may be recommended, and the basic AIC reward.
 */
public class CheckAutorityBean {
    private int maxRecommend;
    private int basicAic;

    public int getMaxRecommend() {
        return maxRecommend;
    }

    public void setMaxRecommend(int maxRecommend) {
        this.maxRecommend = maxRecommend;
    }

    public int getBasicAic() {
        return basicAic;
    }

    public void setBasicAic(int basicAic) {
        this.basicAic = basicAic;
    }
}
