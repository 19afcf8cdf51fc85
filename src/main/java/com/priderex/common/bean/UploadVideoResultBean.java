package com.priderex.common.bean;

/**
 * describe: what an upload needs: its type and signature
 */
public class UploadVideoResultBean {
    public int type;
    public String signature;
}
