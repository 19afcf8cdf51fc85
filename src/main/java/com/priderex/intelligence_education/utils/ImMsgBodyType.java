package com.priderex.intelligence_education.utils;

/**
 * 用于区分自定义消息的具体类型
 */

public interface ImMsgBodyType {

    /**
     * 文本
     */
    int TEXT = 0;

    /**
     * 点赞消息
     */
    int LIKE = 1;

    /**
     * 特效消息
     */
    int SPECIAL_EFFECTS = 2;

    /**
     * 文件类型
     */
    int DOCUMENTS = 3;

    /**
     * 语音消息
     */
    int AUDIO = 4;

    /**
     * 图片消息
     */
    int PICTURE = 5;

    /**
     * 视频消息
     */
    int VIDEO = 6;
    /**
     * 图文消息
     */
    int PICTURE_AND_TEXT = 7;

    /**
     * 红包
     */
    int RED_PACK = 8;

    /**
     * 分享URL页面
     */
    int SHARED_URL_PAGE = 9;

    /**
     * 分享直播间
     */
    int SHARED_LIVE = 10;

    /**
     * 分享视频
     */
    int SHARED_VIDEO = 11;

    /**
     * 分享书籍
     */
    int SHARED_BOOK = 12;

    /**
     * 分享试卷
     */
    int SHARED_PAPER = 13;
    /**
     * 分享名片
     */
    int SHARED_CARD = 14;
    /**
     * 分享物品
     */
    int SHARED_GOODS = 15;
    /**
     * 分享商铺
     */
    int SHARED_SHOP = 16;
    /**
     * 分享位置
     */
    int SHARING_LOCATION = 17;
    /**
     * 表情包
     */
    int EXPRESSION_PACK = 18;
    /**
     * 操作群消息
     */
    int OPUS_OPERATION_MESSAGE = 19;
    /**
     * 支付消息
     */
    int PAYMENT_MESSAGE = 20;

}
