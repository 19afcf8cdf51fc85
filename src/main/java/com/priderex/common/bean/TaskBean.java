package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: a task and how often it was done
 */
public class TaskBean implements MultiItemEntity {
    public int id;
    public String name;
    public String taskDescribe;
    public int certify;
    public int useNum;
    public int taskFinishNum;
    public int isAppShow;
    public int taskId;

    @Override
    public int getItemType() {
        return 0;
    }

    public static class UserFinishTaskBean {
        public int taskId;
        public TaskInfo info;
    }

    public static class TaskInfo {
        public int taskFuncCountNumber;
    }
}
