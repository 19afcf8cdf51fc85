/*
 * Collects everything about one uploaded work: text fields, local and cloud paths for the video
 * and its cover, timing and size data, a sub-class label and a list of labels. Several int fields
 * start at 1 or -1 rather than Java's default of 0, so a freshly built instance already carries
 * those values.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:上传的作品集
 */
public class UploadProductionBean implements MultiItemEntity {

    public String introduce;
    public int isCreateCatalog = 1;
    public int isCreateExpand = 1;
    /**
     * Starts at -1, like videoCoverCloudId, instead of the int default of 0.
     */
    public int resCoverId = -1;
    public String fileID;
    public String playUrl;
    public int sortId = 0;
    public String name;
    public int duration;
    public String size;
    public String tagName;
    public String videoLocalPath;
    /**
     * Held as a String, whereas videoCoverCloudId is an int, so the two cloud ids are not
     * interchangeable without conversion.
     */
    public String videoCloudId;
    public String videoCloudPath;
    public String videoCoverLocalPath;
    public int videoCoverCloudId = -1;
    public String createTime;
    public String videoHash;
    public int creationType;
    /**
     * Boxed Long, so it can be null, and unboxing it while it is null throws NullPointerException.
     */
    public Long sourceOpusId;

    public int sourceType = 1;

    public int expandState = 0;


    /**
     * No initializer, so this is null until assigned, unlike the label list below, which starts
     * empty.
     */
    public ProductionClassBean.SimpleProductionSubClassLabel simpleProductionSubClassLabel;

    public List<ProductionLabelBean.SimpleProductionLabel> simpleProductionLabelList = new ArrayList<>();

    @Override public String toString() {
        return "UploadProductionBean{" +
                "introduce='" + introduce + '\'' +
                ", isCreateCatalog=" + isCreateCatalog +
                ", isCreateExpand=" + isCreateExpand +
                ", resCoverId=" + resCoverId +
                ", fileID='" + fileID + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", sortId=" + sortId +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                ", tagName='" + tagName + '\'' +
                ", videoLocalPath='" + videoLocalPath + '\'' +
                ", videoCloudId='" + videoCloudId + '\'' +
                ", videoCloudPath='" + videoCloudPath + '\'' +
                ", videoCoverLocalPath='" + videoCoverLocalPath + '\'' +
                ", videoCoverCloudId=" + videoCoverCloudId +
                ", createTime='" + createTime + '\'' +
                ", simpleProductionSubClassLabel=" + simpleProductionSubClassLabel +
                ", simpleProductionLabelList=" + simpleProductionLabelList +
                '}';
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
