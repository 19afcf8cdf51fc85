package com.priderex.common.bean;

/**
 * describe: the user's level and counts shown on the mine page, and the growth value the growth page shows
 */
public class UserGrowthValueBean {
    public String levelName;
    public String subName;
    public int growthValue;
    public int aicCount;
    public int stockCount;
}
