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

    @Override
    public int getItemType() {
        return 0;
    }

    public static class UserFinishTaskBean {
        private int taskId;
        private int taskFinishNum;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskFinishNum() {
            return taskFinishNum;
        }

        public void setTaskFinishNum(int taskFinishNum) {
            this.taskFinishNum = taskFinishNum;
        }
    }
}
