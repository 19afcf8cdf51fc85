package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A search classification and whether it is chosen.
 */
public class ClassifyBean implements MultiItemEntity {
    private int id;
    private String name;
    private Boolean isChoose = false;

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

    public Boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(Boolean isChoose) {
        this.isChoose = isChoose;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
