package com.zalbenex.beans;

/**
 * What opening a treasure box gave.
 */
public class TemBoxFetchBean {
    private int type;
    private int money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
