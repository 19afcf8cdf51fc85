package com.priderex.intelligence_education.contract;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.priderex.common.AD.AdBean;
import com.priderex.common.baseview.present.BasePresent;
import com.priderex.common.bean.AlipayBindingBean;
import com.priderex.common.bean.CacheUserBean;
import com.priderex.common.bean.GuessEventInfo;
import com.priderex.common.bean.LiveLabelBean;
import com.priderex.common.bean.MedalBean;
import com.priderex.common.bean.ProductionClassBean;
import com.priderex.common.bean.ProductionDetailBean;
import com.priderex.common.bean.ProductionResultInfoBean;
import com.priderex.common.bean.SearchAllProductMessageResultBean;
import com.priderex.common.bean.SearchBalanceDetailResultBean;
import com.priderex.common.bean.SearchExpandResultBean;
import com.priderex.common.bean.SearchGameProductionResultBean;
import com.priderex.common.bean.SuggestionBean;
import com.priderex.common.bean.TaskBean;
import com.priderex.common.bean.UiConfig;
import com.priderex.common.bean.UnReadProductMessageBean;
import com.priderex.common.bean.UploadProductionBean;
import com.priderex.common.bean.UploadVideoResultBean;
import com.priderex.common.bean.UserCertifyBean;
import com.priderex.common.bean.UserGrowthValueBean;
import com.priderex.common.contact.IBaseViewT;
import com.zalbenex.beans.CloudCourseListBean;
import com.zalbenex.beans.CommentsListBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.MyVideoListBean;
import com.zalbenex.beans.MyfocusListBean;
import com.zalbenex.beans.ProfessionBean;
import com.zalbenex.beans.RecAnchorsListBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.SuggestionsListBean;
import com.zalbenex.beans.UserBean;
import com.zalbenex.beans.WorksListBean;
import com.zalbenex.beans.kotlin.ExchangeNedDatBean;
import com.zalbenex.beans.kotlin.FBean;
import com.zalbenex.beans.kotlin.PcenterUserBean;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

import io.reactivex.Observer;
import okhttp3.MultipartBody;

/**
 * Account, profile, social and home calls: the presenter takes plain arguments, the model a key-sorted
 * TreeMap and an Rx Observer, and the views below hear the results. Every view that can be told an account
 * is frozen gets onAccountFrozen, which does nothing unless the screen overrides it.
 */
public interface PersonalContract {

    interface IPersonalView {
        void onsucess(Object obj);

        void onfailed(String msg);

        default void onAccountFrozen() {
        }
    }

    interface IVerifyCodeCallBack extends IPersonalView {
        void getVerifyCodeSuccess(String msg);

        void getVerifyCodeFailed(int code, String msg);
    }

    interface ILoginV5CallBack extends IPersonalView {
        void LoginonSucess(Object obj);

        void Loginonfailed(String msg);

        /**
         * Code 405: the account is frozen.
         */
        void LoginonAccountFrozen();

        /**
         * Code 12005 with more than three wrong passwords.
         */
        void LoginonFailedByNum();
    }

    interface ICheckYunCallBack extends IPersonalView {
        void YunCheckOnSucess(Object obj);

        void YunCheckOnfailed(String msg);

        /**
         * type 1: frozen on the one-tap check, 2: frozen on the WeChat check.
         */
        void YunCheckOnAccountFrozen(Object obj, int type);

        void YunCheckOnFailedByNum();
    }

    interface ICallBack extends IPersonalView {
        void onSucess(Object obj);

        void onFailed(int code, String msg);
    }

    interface IUploadFileBack extends IPersonalView {
        /**
         * msg is what the upload answered: the file's URL or its id as text.
         */
        void uploadFileSuccess(String msg, String absolutePath);

        void uploadFileFailed(String msg);
    }

    interface IFocusBack {
        void focusSuccess(FBean fBean, String curentId);

        void focusFailed(String msg);
    }

    interface IFocusV5Back {
        /**
         * fbBean is the follow state after the call: 0 following, 1 following each other, 3 not following.
         */
        void focusSuccess(int fbBean, String currentId);

        void focusFailed(String msg);
    }

    interface ICommentBack {
        void commentSuccess(String msg);

        void commentFailed(String msg);
    }

    interface IGetAuthenticationDetailCallBack {
        void onGetAuthenticationDetailSuccess(ProfessionBean.RecordsBean bean);

        void onGetAuthenticationDetailFailed(String msg);

        void onCommitSuccess(String msg);

        void onCommitFailed(String msg);
    }

    interface IModifyYunInfo {
        void modifyYunInfoSuccess(UserBean userBean, int type);

        void modifyYunInfoFailed(String msg);
    }

    interface IPersonalPresent extends BasePresent {
        void doLoginIm(Context mContext);

        void login(String userName, String passWord);

        void register(String userName, String passWord, String token, String refTel);

        void getVerifyCode(String phone, IVerifyCodeCallBack verifyCodeCallBack);

        void getVerifyCodeReset(String phone, IVerifyCodeCallBack verifyCodeCallBack);

        void foundPwd(String code, String newPassword, String phone, String retPassword);

        void upLoadFile(File file, IUploadFileBack uploadFileBack);

        void modifyPersonal(String headPortrait, String selfSignature, String token);

        void modifyYunPInfo(String nickName, int suex, String userBirthday, String token, int type, IModifyYunInfo modifyYunInfo);

        void getUserInfo(String token);

        void getOpinionCount(int userId, IBaseViewT<Object> baseView);

        void getModifyPwd(String newPassWord, String oldPassWord, String retPassWord, String token);

        void loginV2(String phone, String passWord);

        void registerV2(String phone, String passWord, String token, String refPhone);

        void foundPwdV2(String code, String newPassword, String phone, String retPassword);

        void foundPwdV5(String code, String passWord, String phoneNumber);

        void getVerifyCodeV2(String phone, IVerifyCodeCallBack verifyCodeCallBack);

        void getVerifyCodeResetV2(String phone, IVerifyCodeCallBack verifyCodeCallBack);

        void getModifyPwdV2(String newPassWord, String oldPassWord, String retPassWord);

        void getModifyPwdV5(String oldPassWord, String newPassWord);

        void getUserInfoV2();

        void getUserInfoV5();

        void updSecurityMsgV2(String userArea, String userBirthday, String headPortrait, String nickName, String selfSignature, int userSex, String token, IBaseViewT<String> baseView);

        void updSecurityMsgV5(String userArea, String userBirthday, String headPortrait, String nickName, String selfSignature, int userSex, String token, IBaseViewT<String> baseView);

        void myCollectionWorks(int pageIndex, int pageSize, int status);

        void myCollectionCloudCourse(int pageIndex, int pageSize, int status);

        void getUserCourse(int pageIndex, int pageSize, String uid);

        void myFocus(int pageIndex, int pageSize);

        void myFans(int pageIndex, int pageSize, IBaseViewT baseView);

        void focus(String uid, IFocusBack focusBack);

        void getUserInfomation(String uid);

        void getUserProduct(int pageIndex, int pageSize, String uid);

        void getUserInteraction(String interactionId, String otherUserId, int pageIndex, int pageSize);

        void getReply(String interactionId, String otherUserId, int pageIndex, int pageSize);

        void addInteraction(String content, String targetId, int type, ICommentBack commentBack);

        void professionList();

        void getAuthenticationDetail(String name, IGetAuthenticationDetailCallBack getAuthenticationDetailCallBack);

        void professionAuthentication(String area, String contactNumber, String materialNumber, String name, String school, String schoolNature, String selfIntroduction, String subject, int schoolLevel, IGetAuthenticationDetailCallBack getAuthenticationDetailCallBack);

        void updateAuthentication(String area, String contactNumber, String name, String school, String schoolNature, String selfIntroduction, String subject, int schoolLevel, IGetAuthenticationDetailCallBack getAuthenticationDetailCallBack);

        void getPageComplain(int pageIndex, int pageSize);

        void addComplain(String contactNumber, String content, String fromId, int fromType, String picture, int type);

        void getHomePage();

        void otherCourseOrShare(String userId, int type, int pageIndex, int pageSize, IBaseViewT<MyVideoListBean> baseView);

        void otherMsg(String userId, IBaseViewT<PcenterUserBean> baseView);

        void updSecurityMsg(String area, String birthday, String headPortrait, String nickName, String selfSignature, int sex, String token, IBaseViewT<String> baseView);

        void getAuthInfoCache(IBaseViewT<List<HomeBean.HomePageAuthenDtosBean>> baseView);

        void getBannerCache(IBaseViewT<List<HomeBean.AdvertisingInfoDtosBean>> baseView);

        void myFocusV2(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView);

        void myFocusV5(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView);

        void focusV2(String attentionUserId, IFocusBack focusBack);

        void focusV5(String attentionUserId, IFocusV5Back focusBack);

        void unfocusV5(String attentionUserId, IFocusV5Back focusBack);

        void myFansV2(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView);

        void myFansV5(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView);

        void getRecAnchorsList(int pageIndex, int pageSize, IBaseViewT<RecAnchorsListBean> baseView);

        void upLoadFileV2(File file, IUploadFileBack uploadFileBack);

        void upLoadFileV1(File file, IUploadFileBack uploadFileBack);

        void upLoadFileV5(File file, IUploadFileBack uploadFileBack);

        void upLoadFileV3(File file, IUploadFileBack uploadFileBack);

        void uploadSuggestionFileV3(File file, IUploadFileBack uploadFileBack);

        void getScoreHomePage(IBaseViewT<Object> baseView);

        void getMedalInfo(String userId, IBaseViewT<Object> baseView);

        void queryAppPage(String id, IBaseViewT<Object> baseView);

        void queryUiConfig(IBaseViewT<Object> baseView);

        void getHomePageItemDetail(int itemId, IBaseViewT<List<HomeBean.HomePageItemDetail>> baseView);

        void getTaskAll(IBaseViewT<List<TaskBean>> baseView);

        void getUserFinishTask(String uid, IBaseViewT<List<TaskBean.UserFinishTaskBean>> baseView);

        void getAllMedalList(IBaseViewT<List<MedalBean.MedalItemBean>> baseView);

        void getUserMedalList(String uid, IBaseViewT<MedalBean.MyMedalResultBean> baseView);

        void getUserGrowthValue(String uid, IBaseViewT<UserGrowthValueBean> baseView);

        void getVerifyCodeV5(String phoneNumber, int pageType, IVerifyCodeCallBack verifyCodeCallBack);

        void registerV5(String phoneNumber, String passWord, String code);

        void loginV5(String loginType, String passWord, String phoneNumber, String type, int rolePower, ILoginV5CallBack verifyCodeCallBack);

        void checkYun(String appId, String appKey, String token, ICheckYunCallBack yunCheckCallBack);

        void loginV5ByYun(String secret, String passWord, String phoneNumber, String loginType, ILoginV5CallBack loginCallBack);

        void WXUserInfo(String code, int type, ICheckYunCallBack yunCheckCallBack);

        void loginV5ByWX(String secret, String passWord, String phoneNumber, String loginType, ILoginV5CallBack loginCallBack);

        void addTokenDuration(String duration, IBaseViewT<Object> baseView);

        void queryOption(IBaseViewT<List<SuggestionBean.SuggestionItemBean>> baseView);

        void getTagInfoList(IBaseViewT<LiveLabelBean> baseView);

        void getSignature(IBaseViewT<UploadVideoResultBean> baseView);

        void getsortInfoList(IBaseViewT<List<ProductionClassBean>> baseView);

        void uploadProduction(UploadProductionBean uploadProductionBean, IBaseViewT<Integer> baseView);

        void getProductionList(int pageIndex, int pageSize, int opusType, IBaseViewT<ProductionResultInfoBean> baseView);

        void createExpand(int opusExpandId, int opusId, IBaseViewT<Object> baseView);

        void queryOpusExpandByOpusId(int opusId, int pageIndex, int pageSize, IBaseViewT<SearchExpandResultBean> baseView);

        void updateProduction(ProductionDetailBean productionDetailBean, IBaseViewT<Object> baseView);

        void queryFollowUser(int targetUserId, IBaseViewT<Integer> liveView);

        void getGameProductionlist(int pageIndex, int pageSize, IBaseViewT<SearchGameProductionResultBean> baseView);

        void checkOpus(int opusId, IBaseViewT<Object> baseView);

        void getPersonProductionList(int pageIndex, int pageSize, String userId, IBaseViewT<ProductionResultInfoBean> baseView);

        void getUserAIC(String userId, IBaseViewT<Object> baseView);

        void getUserCertify(String userId, IBaseViewT<UserCertifyBean> baseView);

        void queryOpusByName(String opusName, int pageIndex, int pageSize, int uid, IBaseViewT<ProductionResultInfoBean> baseView);

        void returnExchangeMsg(IBaseViewT<ExchangeNedDatBean> baseView);

        void queryUserAlipayBing(boolean isRefresh, IBaseViewT<AlipayBindingBean> baseView);

        void unBindingZFB(IBaseViewT<Object> baseView);

        void queryWealth(IBaseViewT<AlipayBindingBean> baseView);

        void queryWealthList(String month, int pageIndex, int pageSize, IBaseViewT<SearchBalanceDetailResultBean> baseView);

        void wealthWithdrawal(String wealth, ICallBack loginCallBack);

        void bindingZFB(String account, ICallBack loginCallBack);

        void queryAllProductMessage(int pageIndex, int pageSize,int initIndex,int index, IBaseViewT<SearchAllProductMessageResultBean> baseView);

        void queryProductMessageCount(IBaseViewT<UnReadProductMessageBean> baseView);

        void updateReadState(int id, IBaseViewT<Object> baseView);

        void queryGuessEventInfo(int eventId, IBaseViewT<GuessEventInfo> baseView);

        void queryGuessEventProportion(int eventId, IBaseViewT<List<GuessEventInfo.GuessEventMatch>> baseView);

        void queryUserRecord(int userId, IBaseViewT<GuessEventInfo.GuessMineData> baseView);

        void guessRankingList(int eventId, IBaseViewT<List<GuessEventInfo.GuessRankList>> baseView);

        void queryUserUsableAic(IBaseViewT<Integer> baseView);

        void usableBettingAd(int eventId, IBaseViewT<Integer> baseView);

        void lastTimeWatchAd(IBaseViewT<String> baseView);

        void watchAd(int guessEventMatchId, String advertiser, int viewingDuration, int exchangeRatio, IBaseViewT<Object> baseView);

        void generateAvPullUrl(int matchId, IBaseViewT<String> baseView);

        void funcRecord(int time, String code, int position, IBaseViewT<Object> baseView);

        void uploadGroMore(String code, String codeMsg, String msg, String order, String orderDetail, String videoDuration, String adAppCustomData, IBaseViewT<Object> baseView);

        void uploadGroMore(AdBean adCallback, IBaseViewT<Object> baseView);

        void adExtraReward(String traceId, int uid, int rewardVal, String rewardExplain, String adId, IBaseViewT<Object> baseView);

        void migrateCheck(IBaseViewT<Object> baseView);

        void migrateAction(IBaseViewT<CacheUserBean> baseView);

        /**
         * Publishes the work described by the bean (as uploadProduction does) and tells the view.
         */
        void createProduction(UploadProductionBean uploadProductionBean, IUploadFileBack uploadFileBack);
    }

    interface IPersonalModel {
        void setLifecycleOwner(LifecycleOwner owner);

        void login(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void register(TreeMap<String, String> params, String token, Observer<ResponseBean<String>> observer);

        void getVerifyCode(TreeMap<String, String> params, Observer<ResponseBean<String>> observer);

        void getVerifyCodeReset(TreeMap<String, String> params, Observer<ResponseBean<String>> observer);

        void foundPwd(TreeMap<String, String> params, Observer<ResponseBean<String>> observer);

        void upLoadFile(MultipartBody.Part part, Observer<ResponseBean<String>> observer);

        void modifyPersonal(TreeMap<String, String> params, String token, Observer<ResponseBean<UserBean>> observer);

        void modifyYunPInfo(TreeMap<String, Object> params, String token, Observer<ResponseBean<UserBean>> observer);

        void getUserInfo(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void getOpinionCount(TreeMap<String, Object> params, Observer<ResponseBean<String>> observer);

        void getModifyPwd(TreeMap<String, String> params, String token, Observer<ResponseBean<UserBean>> observer);

        void loginV2(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void registerV2(TreeMap<String, String> params, String token, Observer<ResponseBean<Object>> observer);

        void foundPwdV2(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void foundPwdV5(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void getVerifyCodeV2(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void getVerifyCodeResetV2(TreeMap<String, String> params, Observer<ResponseBean<String>> observer);

        void getModifyPwdV2(TreeMap<String, String> params, Observer<ResponseBean<String>> observer);

        void getModifyPwdV5(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void getUserInfoV2(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void getUserInfoV5(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void updSecurityMsg(TreeMap<String, Object> params, String token, Observer<ResponseBean<String>> observer);

        void updSecurityMsgV2(TreeMap<String, Object> params, Observer<ResponseBean<String>> observer);

        void updSecurityMsgV5(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void myCollectionWorks(TreeMap<String, Object> params, Observer<ResponseBean<WorksListBean>> observer);

        void myCollectionCloudCourse(TreeMap<String, Object> params, Observer<ResponseBean<CloudCourseListBean>> observer);

        void getUserCourse(TreeMap<String, Object> params, Observer<ResponseBean<CloudCourseListBean>> observer);

        void myFocus(TreeMap<String, Object> params, Observer<ResponseBean<MyfocusListBean>> observer);

        void myFans(TreeMap<String, Object> params, Observer<ResponseBean<MyfocusListBean>> observer);

        void focus(TreeMap<String, String> params, Observer<ResponseBean<FBean>> observer);

        void getUserInfomation(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void getUserProduct(TreeMap<String, Object> params, Observer<ResponseBean<WorksListBean>> observer);

        void getUserInteraction(TreeMap<String, Object> params, Observer<ResponseBean<CommentsListBean>> observer);

        void getReply(TreeMap<String, Object> params, Observer<ResponseBean<CommentsListBean>> observer);

        void addInteraction(TreeMap<String, Object> params, Observer<ResponseBean<String>> observer);

        void professionList(TreeMap<String, String> params, Observer<ResponseBean<ProfessionBean>> observer);

        void getAuthenticationDetail(TreeMap<String, String> params, Observer<ResponseBean<ProfessionBean.RecordsBean>> observer);

        void professionAuthentication(TreeMap<String, Object> params, Observer<ResponseBean<String>> observer);

        void updateAuthentication(TreeMap<String, Object> params, Observer<ResponseBean<ProfessionBean.RecordsBean>> observer);

        void getPageComplain(TreeMap<String, Object> params, Observer<ResponseBean<SuggestionsListBean>> observer);

        void addComplain(TreeMap<String, Object> params, Observer<ResponseBean<String>> observer);

        void getHomePage(TreeMap<String, String> params, Observer<ResponseBean<HomeBean>> observer);

        void insertBannerInfoCache(List<HomeBean.AdvertisingInfoDtosBean> list);

        void insertAuthInfos(List<HomeBean.HomePageAuthenDtosBean> list);

        void getAuthInfoCache(Observer<List<HomeBean.HomePageAuthenDtosBean>> observer);

        void getBannerCache(Observer<List<HomeBean.AdvertisingInfoDtosBean>> observer);

        void otherCourseOrShare(String userId, String type, TreeMap<String, Object> params, Observer<ResponseBean<MyVideoListBean>> observer);

        void otherMsg(String userId, Observer<ResponseBean<PcenterUserBean>> observer);

        void myFocusV2(TreeMap<String, Object> params, Observer<ResponseBean<MyfocusListBean>> observer);

        void myFocusV5(int pageIndex, int pageSize, Observer<ResponseBean<MyfocusListBean>> observer);

        void focusV2(String attentionUserId, Observer<ResponseBean<FBean>> observer);

        void focusV5(String attentionUserId, Observer<ResponseBean<Integer>> observer);

        void unfocusV5(String attentionUserId, Observer<ResponseBean<Integer>> observer);

        void myFansV2(TreeMap<String, Object> params, Observer<ResponseBean<MyfocusListBean>> observer);

        void myFansV5(int pageIndex, int pageSize, Observer<ResponseBean<MyfocusListBean>> observer);

        void getRecAnchorsList(TreeMap<String, Object> params, Observer<ResponseBean<RecAnchorsListBean>> observer);

        void upLoadFileV1(MultipartBody.Part part, Observer<ResponseBean<Integer>> observer);

        void upLoadFileV2(MultipartBody.Part part, Observer<ResponseBean<Integer>> observer);

        void upLoadFileV3(MultipartBody.Part part, Observer<ResponseBean<String>> observer);

        void upLoadFileV5(MultipartBody.Part part, Observer<ResponseBean<Integer>> observer);

        void uploadSuggestionFileV3(MultipartBody.Part part, Observer<ResponseBean<String>> observer);

        void getScoreHomePage(Observer<ResponseBean<Object>> observer);

        void getMedalInfo(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void queryAppPage(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void queryUiConfig(Observer<UiConfig> observer);

        void getHomePageItemDetail(int itemId, Observer<List<HomeBean.HomePageItemDetail>> observer);

        void getTaskAll(Observer<ResponseBean<List<TaskBean>>> observer);

        void getUserFinishTask(TreeMap<String, String> params, Observer<ResponseBean<List<TaskBean.UserFinishTaskBean>>> observer);

        void getAllMedalList(Observer<ResponseBean<List<MedalBean.MedalItemBean>>> observer);

        void getUserMedalList(TreeMap<String, String> params, Observer<ResponseBean<MedalBean.MyMedalResultBean>> observer);

        void getUserGrowthValues(TreeMap<String, String> params, Observer<ResponseBean<UserGrowthValueBean>> observer);

        void getVerifyCodeV5(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void registerV5(TreeMap<String, String> params, Observer<ResponseBean<Object>> observer);

        void loginV5(TreeMap<String, Object> params, Observer<ResponseBean<UserBean>> observer);

        void checkYun(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void loginV5ByYun(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void checkWX(TreeMap<String, Object> params, Observer<ResponseBean<UserBean>> observer);

        void loginV5ByWX(TreeMap<String, String> params, Observer<ResponseBean<UserBean>> observer);

        void addTokenDuration(String duration, Observer<ResponseBean<Object>> observer);

        void queryOption(Observer<ResponseBean<List<SuggestionBean.SuggestionItemBean>>> observer);

        void getTagInfoList(Observer<ResponseBean<LiveLabelBean>> observer);

        void getSignature(Observer<ResponseBean<UploadVideoResultBean>> observer);

        void getsortInfoList(Observer<ResponseBean<List<ProductionClassBean>>> observer);

        void uploadProduction(TreeMap<String, Object> params, Observer<ResponseBean<Integer>> observer);

        void getProductionList(TreeMap<String, Integer> params, Observer<ResponseBean<ProductionResultInfoBean>> observer);

        void createExpand(TreeMap<String, Integer> params, Observer<ResponseBean<Object>> observer);

        void queryOpusExpandByOpusId(TreeMap<String, Object> params, Observer<ResponseBean<SearchExpandResultBean>> observer);

        void updateProduction(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void queryFollowState(int targetUserId, Observer<ResponseBean<Integer>> observer);

        void getGameProuctionList(TreeMap<String, Object> params, Observer<ResponseBean<SearchGameProductionResultBean>> observer);

        void checkOpus(int uid, Observer<ResponseBean<Object>> observer);

        void getPersonProductionList(TreeMap<String, Integer> params, Observer<ResponseBean<ProductionResultInfoBean>> observer);

        void getUserAIC(String userId, Observer<ResponseBean<Object>> observer);

        void getUserCertify(String userId, Observer<ResponseBean<UserCertifyBean>> observer);

        void queryOpusByName(TreeMap<String, Object> params, Observer<ResponseBean<ProductionResultInfoBean>> observer);

        void returnExchangeMsg(Observer<ResponseBean<ExchangeNedDatBean>> observer);

        void queryUserAlipayBing(boolean isRefresh, Observer<ResponseBean<AlipayBindingBean>> observer);

        void unBindingZFB(Observer<ResponseBean<Object>> observer);

        void queryWealth(Observer<ResponseBean<AlipayBindingBean>> observer);

        void queryWealthList(TreeMap<String, Object> params, Observer<ResponseBean<SearchBalanceDetailResultBean>> observer);

        void wealthWithdrawal(String cashOut, Observer<ResponseBean<Object>> observer);

        void bindingZFB(String authCode, Observer<ResponseBean<Object>> observer);

        void queryAllProductMessage(TreeMap<String, Object> params, Observer<ResponseBean<SearchAllProductMessageResultBean>> observer);

        void queryProductMessageCount(Observer<ResponseBean<UnReadProductMessageBean>> observer);

        void updateReadState(int id, Observer<ResponseBean<Object>> observer);

        void queryGuessEventInfo(int eventId, Observer<ResponseBean<GuessEventInfo>> observer);

        void queryGuessEventProportion(int matchId, Observer<ResponseBean<List<GuessEventInfo.GuessEventMatch>>> observer);

        void queryUserRecord(int matchId, Observer<ResponseBean<GuessEventInfo.GuessMineData>> observer);

        void guessRankingList(int eventId, Observer<ResponseBean<List<GuessEventInfo.GuessRankList>>> observer);

        void queryUserUsableAic(Observer<ResponseBean<Integer>> observer);

        void usableBettingAd(int eventId, Observer<ResponseBean<Integer>> observer);

        void lastTimeWatchAd(Observer<ResponseBean<String>> observer);

        void watchAd(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void generateAvPullUrl(int matchId, Observer<ResponseBean<String>> observer);

        void funcRecord(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void uploadGroMore(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void adExtraReward(TreeMap<String, Object> params, Observer<ResponseBean<Object>> observer);

        void migrateCheck(Observer<ResponseBean<Object>> observer);

        void migrateAction(Observer<ResponseBean<CacheUserBean>> observer);
    }
}
