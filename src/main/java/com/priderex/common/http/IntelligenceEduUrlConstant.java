/*
 * Holds the fixed base URLs for test and production, plus page URLs built from the H5 host. The
 * page constants call IntelligenceEduHostConstant.getHost_H5 while this class initializes. They
 * therefore capture whichever H5 host the stored test flag selected at that moment and keep it for
 * the life of the process, while the host getters reread the flag on every call.
 */
package com.priderex.common.http;

/**
 * The plain string literals here are constant variables, so IntelligenceEduHostConstant can read
 * BASE_URL_H5_TEST and the others without first initializing this class; the computed page
 * constants, by contrast, are set only during initialization.
 */
public class IntelligenceEduUrlConstant {
    public static final String BASE_URL_DEBUG = "https://api.sample-test.example";//测试地址
    public static final String BASE_URL_H5_DEBUG = "http://www.sample-test.example";
    public static final String BASE_URL_TEST = "https://api.sample-test.example";//测试地址
    public static final String BASE_URL_H5_TEST = "http://www.sample-test.example";
    public static final String BASE_URL_PRD = "https://api.sample.example";//生产地址
    public static final String BASE_URL_H5_PRD = "https://www.sample.example";//生产环境
    /**
     * Built by appending a path to the H5 host when the class loads. For example, if the flag was
     * false then, this holds BASE_URL_H5_PRD followed by /app/share/course.html, and flipping the
     * flag later does not change it.
     */
    public static final String GAO_SHARE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/share/course.html";//分享视频地址
    public static final String BASE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/h5/";//课程地址
    public static final String BASE_SHARE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/share/index.html";
    public static final String BASE_REGISTER_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/web_page/registration_agreement.html";//注册协议
    public static final String BASE_SERVER_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/web_page/user_agreement.html";//用户使用协议
    public static final String BASE_PRIVACY_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/web_page/privacy_agreement.html";//隐私策略
    public static final String BASE_CREATE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/event/APPstandard.html";//活动标准
    public static final String BASE_BALANCE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/money/withdraw.html";//余额说明
    public static final String BASE_STOCK_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/money/particulars.html";//爱学币的说明
    public static final String BASE_ABOUT_MINE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/about/home.html";//关于爱学
    public static final String BASE_ABOUT_NOTICE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/money/inform.html";//关于爱学---档期活动
    public static final String BASE_ABOUT_INVITE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/money/invite.html";//关于爱学---邀请奖励
    public static final String BASE_HISTORY_PRODUCT_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/event/pawork.html";//往期作品
    public static final String BASE_WORD_CUP_RULE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/guess/rule.html";//世界杯规则
    public static final String BASE_WORD_CUP_DYNAMIC_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/guess/information.html";//世界杯赛程
    public static final String BASE_WORD_CUP_GUESS_RECORD_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/guess/guessing.html";//我的选手投注
    public static final String BASE_WORD_CUP_MY_GUESS_RECORD_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/guess/standings.html";//我的投注排名
    /**
     * The only page link not built from getHost_H5, so it stays the same in test and production.
     */
    public static final String BASE_TAOBAO_11_11_URL_H5 = "https://s.click.taobao.com/m0JAL7u";//淘口令，11.11活动，谈谈红包
    public static final String BASE_SIGN_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/signin/signin.html";//签到

    /**
     * Everything after the # is a fragment: the browser requests only the host's /app/ page, and
     * that page's own routing reads task, medal and the other names that follow to pick the view.
     */
    public static final String BASE_TASK_CENTER_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/task";//任务中心
    public static final String BASE_MY_MEDAL_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/medal";//我的勋章
    public static final String BASE_SHARE_STOCK_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/exchange";//分享&爱学币
    public static final String BASE_COURSE_REWARD_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/courseReward";//课程排行榜
    public static final String BASE_INVITE_FRIEND = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/inviteFriend";//邀请好友
    public static final String BASE_INPUT_INVITE_CODE = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/bindRecommender";//输入邀请码
    public static final String BASE_EXCHANGE_STOCK_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/applyExchange";//分享：分成-->兑换爱学币
    public static final String BASE_MY_SCORE_URL_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/myScore";//业务排行榜我的表现
    public static final String BASE_HOME_EVENT_PIECE_H5 = IntelligenceEduHostConstant.getHost_H5("release") + "/app/#/eventPiece";


    /**
     * Read by getSAHost; both URLs put their project and token in the query string rather than in
     * the path.
     */
    public static final String TEST_SA_SERVER_URL = "https://higateway.hinadt.com/hn?project=YOUR_SA_PROJECT_TEST&token=YOUR_SA_TOKEN_TEST";
    public static final String PRO_SA_SERVER_URL = "https://higateway.hinadt.com/hn?project=YOUR_SA_PROJECT&token=YOUR_SA_TOKEN";


    public static final String version_data = "2023.10";
    /**
     * Read by getJiaJiaHost, which switches between this test host and the production one below on
     * the same stored flag.
     */
    public static final String BASE_JIAJIA_URL_TEST = "https://app.sample-test.example";
    public static final String BASE_JIAJIA_URL_PRO = "https://app.sample.example";
}
