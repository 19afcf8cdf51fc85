package com.priderex.common.bean;

/**
 * describe: the user's level and counts shown on the mine page
 */
public class UserGrowthValueBean {
    public String levelName;
    public String subName;
    public int aicCount;
    public int stockCount;
}
