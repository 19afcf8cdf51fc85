/*
 * Turns screen requests about accounts, profiles, follows, uploads, works, wallet, guessing events
 * and ad reporting into calls on one PersonalModel, and sends each reply back to a view or
 * callback. Most methods follow one path: build a TreeMap of request parameters, leaving out
 * optional ones that are empty or hold a sentinel, then hand it with an anonymous RxJava Observer
 * to the matching model method. In onNext, code 200 means success and any other code becomes a
 * failure carrying the server's msg. Transport errors arrive in onError and become a fixed
 * network-error text, either a hard-coded literal or the intelliedu_str_neterror resource. Results
 * go to the view given to the constructor or to a callback passed per call, and some observers
 * register their Disposable in a shared CompositeDisposable.
 */
package com.priderex.intelligence_education.present;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.priderex.common.AD.AdBean;
import com.priderex.common.Utils.UserInfoManager;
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
import com.priderex.intelligence_education.IntellApplication;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.contract.PersonalContract;
import com.priderex.intelligence_education.model.PersonalModel;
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

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the personal-centre contract. It holds one model and one view for its whole life,
 * and each public method starts exactly one model request. Nothing is queued or deduplicated here,
 * so calling a method twice sends two requests, and their replies reach the view in whatever order
 * the model delivers them.
 */
public class PersonalPresent implements PersonalContract.IPersonalPresent {
    private static final String TAG = "PersonalPresent";
    /**
     * Model built in the constructor and used by every request method below, whether the call is
     * about login, profile, works, wallet or ads. The field is never reassigned.
     */
    private PersonalContract.IPersonalModel mLoginModel;
    /**
     * View passed to the constructor. It receives results for the methods that take no callback of
     * their own, through onsucess or onfailed. Most of those methods test it for null first, so a
     * presenter built with a null view finishes such requests without reporting anything.
     */
    private PersonalContract.IPersonalView mLoginView;
    /**
     * Shared composite that onSubscribe fills, but only in the observers that call add. Observers
     * with an empty onSubscribe leave their subscription out of it, so disposing this composite
     * would not cancel those requests.
     */
    CompositeDisposable mdisposableManager;

    /**
     * Creates its own PersonalModel instead of receiving one, so every presenter instance talks to
     * a fresh model. The view and the model are fixed from here on.
     */
    public PersonalPresent(PersonalContract.IPersonalView iPersonalView) {
        mLoginModel = new PersonalModel();
        mLoginView = iPersonalView;
        mdisposableManager = new CompositeDisposable();
    }

    /**
     * The body is empty, so calling this has no effect on the model, the view or any state.
     */
    @Override
    public void doLoginIm(Context mContext){
    }

    /**
     * Lifecycle callback with an empty body; it starts no request and touches no field.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    /**
     * Lifecycle callback with an empty body; it does nothing with the model, the view or the
     * composite.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    /**
     * Username and password login. Both values go into a TreeMap, which keeps the keys sorted
     * (passWord before userName) whatever order they were put in. On success the returned
     * UserBean, not the message, is handed to the view.
     */
    @Override
    public void login(String userName, String passWord) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userName", userName);
        treeMap.put("passWord", passWord);
        // This observer's onSubscribe is empty, so the subscription is not added to the shared
        // composite.
        mLoginModel.login(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    // Only the exact code 200 counts as success. Any other value, including other
                    // 2xx codes, goes to onfailed with the server's msg, which may be null if the
                    // server sent none.
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            // Any transport or parsing failure ends here. The view gets the hard-coded Chinese
            // network-error literal, not the exception's message, so the cause is lost to the UI.
            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Register request. userName, passWord and refTel go into the map, while the token travels
     * separately to the model method. On success the view receives the server message string
     * rather than any data.
     */
    @Override
    public void register(String userName, String passWord, String token, String refTel) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("passWord", passWord);
        treeMap.put("userName", userName);
        // refTel is put without an empty check, so a null or empty referrer is still passed to the
        // model as that key's value; TreeMap accepts null values.
        treeMap.put("refTel", refTel);
        mLoginModel.register(treeMap, token, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks for an SMS verification code for the phone number. Results go to the per-call callback
     * rather than the shared view, so one screen can request codes while the view handles other
     * replies.
     */
    @Override
    public void getVerifyCode(String phone, PersonalContract.IVerifyCodeCallBack verifyCodeCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        mLoginModel.getVerifyCode(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (verifyCodeCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        verifyCodeCallBack.getVerifyCodeSuccess(responseBean.getMsg());
                    } else {
                        // A server failure forwards the server's own code along with its message,
                        // so the callback can react to specific codes.
                        verifyCodeCallBack.getVerifyCodeFailed(responseBean.getCode(), responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (verifyCodeCallBack != null) {
                    // A transport failure reports code 0 in place of a server code, together with
                    // the literal network-error text.
                    verifyCodeCallBack.getVerifyCodeFailed(0, "网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as getVerifyCode but through the model's reset-code method, which is the one used
     * before a password reset. Success and failure reach the callback exactly as in getVerifyCode,
     * including code 0 for transport errors.
     */
    @Override
    public void getVerifyCodeReset(String phone, PersonalContract.IVerifyCodeCallBack verifyCodeCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        mLoginModel.getVerifyCodeReset(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (verifyCodeCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        verifyCodeCallBack.getVerifyCodeSuccess(responseBean.getMsg());
                    } else {
                        verifyCodeCallBack.getVerifyCodeFailed(responseBean.getCode(), responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (verifyCodeCallBack != null) {
                    verifyCodeCallBack.getVerifyCodeFailed(0, "网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Password recovery with an SMS code. All four values are sent unconditionally. Checking that
     * newPassword matches retPassword is left to the server, whose msg is then shown through
     * onfailed.
     */
    @Override
    public void foundPwd(String code, String newPassword, String phone, String retPassword) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("code", code);
        treeMap.put("newPassword", newPassword);
        treeMap.put("phone", phone);
        treeMap.put("retPassword", retPassword);
        mLoginModel.foundPwd(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uploads one local file as a multipart form part and reports to the callback. The server's
     * String data is handed back together with the local absolute path, so the caller can pair the
     * remote result with the file it chose.
     */
    @Override
    public void upLoadFile(File file, PersonalContract.IUploadFileBack uploadFileBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // RequestBody.create with a File reads the file when the request body is written, not
        // here. A missing or unreadable file therefore shows up later through onError, not as an
        // exception from this method.
        RequestBody fileBody = RequestBody.create(MediaType.parse("file/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        // The part uses the form field name file and the file's own name, so /x/y/photo.jpg is
        // sent with filename photo.jpg. Only this Part is handed to the model.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mLoginModel.upLoadFile(body, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                // The code is checked before the callback's null test, so a response is still
                // inspected when no callback was given; nothing is reported in that case.
                if (responseBean.getCode() == 200) {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileSuccess(responseBean.getData(), file.getAbsolutePath());
                    }
                } else {
                    if (uploadFileBack != null) {
                        // A non-200 reply and a transport error both produce the same fixed
                        // literal, so the callback cannot tell a server refusal from a network
                        // failure.
                        uploadFileBack.uploadFileFailed("图片上传失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (uploadFileBack != null) {
                    uploadFileBack.uploadFileFailed("图片上传失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Updates avatar and signature with the token sent separately. The avatar key is present only
     * when headPortrait is non-empty, so an update that changes just the signature leaves
     * headPortrait out of the map.
     */
    @Override
    public void modifyPersonal(String headPortrait, String selfSignature, String token) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(headPortrait)) {
            treeMap.put("headPortrait", headPortrait);
        }
        // selfSignature is put without a check, so an empty string is sent as is and a null is
        // stored as a null value in the map.
        treeMap.put("selfSignature", selfSignature);
        mLoginModel.modifyPersonal(treeMap, token, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        // Success reports the server message, not the returned UserBean, so a
                        // caller that needs the updated profile must fetch it with another
                        // request.
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the localized network-error resource is sent
                // to the view. The resource is looked up through the application object, not
                // through a context belonging to the view.
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Updates nickname, sex and birthday. The raw TreeMap holds string values only. The int type
     * is not sent; it is handed back unchanged to modifyYunInfoSuccess, so the caller can tell
     * which edit the reply belongs to.
     */
    @Override
    public void modifyYunPInfo(String nickName, int suex, String userBirthday, String token, int type, PersonalContract.IModifyYunInfo modifyYunInfo) {
        TreeMap treeMap =new TreeMap<>();
        if(!TextUtils.isEmpty(nickName)){
            treeMap.put("nickName",nickName);
        }
        if(!TextUtils.isEmpty(userBirthday)){
            treeMap.put("userBirthday",userBirthday);
        }
        // -1 means leave the sex unchanged. For example, suex 1 is sent as the string "1", while
        // -1 leaves the userSex key out entirely.
        if(suex!=-1){
            treeMap.put("userSex",suex+"");
        }
        // The signature is always resent from the cached user held by UserInfoManager, so this
        // call depends on getUserInfo() returning a user object at that moment.
        treeMap.put("selfSignature", UserInfoManager.getIns().getUserInfo().getSelfSignature());
        mLoginModel.modifyYunPInfo(treeMap, token, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if(modifyYunInfo!=null){
                    if(responseBean.getCode()==200){
                        // On success the callback receives the server's UserBean plus the caller's
                        // type value.
                        modifyYunInfo.modifyYunInfoSuccess(responseBean.getData(),type);
                    }else{
                        modifyYunInfo.modifyYunInfoFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(modifyYunInfo!=null){
                    modifyYunInfo.modifyYunInfoFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the current user's profile. Unlike most token-based calls here, the token goes inside
     * the parameter map under the key token instead of as a separate argument to the model.
     */
    @Override
    public void getUserInfo(String token) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("token", token);
        mLoginModel.getUserInfo(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches a count for the given user. userId is stored as an Integer in a raw TreeMap rather
     * than being turned into a String, unlike the paging parameters elsewhere. The server's String
     * data is sent to the per-call view.
     */
    @Override
    public void getOpinionCount(int userId, IBaseViewT<Object> baseView) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("userId", userId);
        mLoginModel.getOpinionCount(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getData());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Password change with old, new and repeated password plus a separate token. All three values
     * are sent as given, and any check that they match is left to the server.
     */
    @Override
    public void getModifyPwd(String newPassWord, String oldPassWord, String retPassWord, String token) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("newPassWord", newPassWord);
        treeMap.put("oldPassWord", oldPassWord);
        treeMap.put("retPassWord", retPassWord);
        mLoginModel.getModifyPwd(treeMap, token, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        // An empty or null server message becomes "", so onfailed never receives
                        // null from this branch. For example, a reply with code 500 and msg null
                        // reports "".
                        mLoginView.onfailed((TextUtils.isEmpty(responseBean.getMsg())) ? "" : responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only forwards the owner to the model. The presenter keeps no reference to it, and its own
     * lifecycle hooks are empty.
     */
    @Override
    public void setLifeCycleOwner(LifecycleOwner owner) {
        mLoginModel.setLifecycleOwner(owner);
    }

    /**
     * Phone-based login. Code 405 is split out from other failures and reported as a frozen
     * account, with no message, so the view can show its own frozen-account screen.
     */
    @Override
    public void loginV2(String phone, String passWord) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        treeMap.put("passWord", passWord);
        mLoginModel.loginV2(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    // Success passes the UserBean itself to onsucess, matching login but not the
                    // register methods, which pass the message.
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        if (responseBean.getCode() == 405) {
                            mLoginView.onAccountFrozen();
                        } else {
                            mLoginView.onfailed(responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Second-generation registration by phone with a separate token. Unlike register, the key is
     * refPhone instead of refTel and the reply type is Object, whose data is ignored.
     */
    @Override
    public void registerV2(String phone, String passWord, String token, String refPhone) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("passWord", passWord);
        treeMap.put("phone", phone);
        treeMap.put("refPhone", refPhone);
        mLoginModel.registerV2(treeMap, token, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same four keys and result routing as foundPwd, sent through the model's V2 recovery method.
     * The server's message goes to the view on both success and failure.
     */
    @Override
    public void foundPwdV2(String code, String newPassword, String phone, String retPassword) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("code", code);
        treeMap.put("newPassword", newPassword);
        treeMap.put("phone", phone);
        treeMap.put("retPassword", retPassword);
        mLoginModel.foundPwdV2(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Password reset that takes code, passWord and phoneNumber, with no repeated password. On
     * success the view gets an empty string instead of the server message.
     */
    @Override
    public void foundPwdV5(String code, String passWord, String phoneNumber) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("code", code);
        treeMap.put("passWord", passWord);
        treeMap.put("phoneNumber", phoneNumber);
        mLoginModel.foundPwdV5(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess("");
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V2 verification-code request with the same routing as getVerifyCode. Server failures keep
     * their code, and transport errors report code 0 with the literal network-error text.
     */
    @Override
    public void getVerifyCodeV2(String phone, PersonalContract.IVerifyCodeCallBack verifyCodeCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        mLoginModel.getVerifyCodeV2(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (verifyCodeCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        verifyCodeCallBack.getVerifyCodeSuccess(responseBean.getMsg());
                    } else {
                        verifyCodeCallBack.getVerifyCodeFailed(responseBean.getCode(), responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (verifyCodeCallBack != null) {
                    verifyCodeCallBack.getVerifyCodeFailed(0, "网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V2 reset-code request. Its reply type is String rather than Object as in getVerifyCodeV2,
     * but the callback routing is identical.
     */
    @Override
    public void getVerifyCodeResetV2(String phone, PersonalContract.IVerifyCodeCallBack verifyCodeCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        mLoginModel.getVerifyCodeResetV2(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (verifyCodeCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        verifyCodeCallBack.getVerifyCodeSuccess(responseBean.getMsg());
                    } else {
                        verifyCodeCallBack.getVerifyCodeFailed(responseBean.getCode(), responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (verifyCodeCallBack != null) {
                    verifyCodeCallBack.getVerifyCodeFailed(0, "网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V2 password change with no token argument; the model call gets only the map. Failure
     * messages are normalized to "" when empty, as in getModifyPwd.
     */
    @Override
    public void getModifyPwdV2(String newPassWord, String oldPassWord, String retPassWord) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("newPassWord", newPassWord);
        treeMap.put("oldPassWord", oldPassWord);
        treeMap.put("retPassWord", retPassWord);
        mLoginModel.getModifyPwdV2(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed((TextUtils.isEmpty(responseBean.getMsg())) ? "" : responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 password change. The arguments come old first, then new; there is no repeated password,
     * and the map holds only newPassWord and oldPassWord.
     */
    @Override
    public void getModifyPwdV5(String oldPassWord, String newPassWord) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("newPassWord", newPassWord);
        treeMap.put("oldPassWord", oldPassWord);
        mLoginModel.getModifyPwdV5(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed((TextUtils.isEmpty(responseBean.getMsg())) ? "" : responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests the current user's profile with an empty map. Any identity has to come from the
     * model side, since no token or id is passed from here.
     */
    @Override
    public void getUserInfoV2() {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        mLoginModel.getUserInfoV2(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same as getUserInfoV2, through the model's V5 endpoint. The returned UserBean goes to the
     * view on success.
     */
    @Override
    public void getUserInfoV5() {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        mLoginModel.getUserInfoV5(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Profile update that sends only the fields that are set. Text fields are skipped when null or
     * empty, userSex is skipped when negative, and selfSignature is skipped only when null. For
     * example, nickName "Tom", userSex 0 and everything else null sends just nickName and userSex
     * "0".
     */
    @Override
    public void updSecurityMsgV2(String userArea, String userBirthday, String headPortrait, String nickName, String selfSignature, int userSex, String token, IBaseViewT<String> baseView) {
        TreeMap treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(userArea)) {
            treeMap.put("userArea", userArea);
        }
        if (!TextUtils.isEmpty(userBirthday)) {
            treeMap.put("userBirthday", userBirthday);
        }
        if (!TextUtils.isEmpty(headPortrait)) {
            treeMap.put("headPortrait", headPortrait);
        }
        if (!TextUtils.isEmpty(nickName)) {
            treeMap.put("nickName", nickName);
        }
        // The signature check is null-only, unlike the other text fields, so an empty string is
        // still sent.
        if (selfSignature != null) {
            treeMap.put("selfSignature", selfSignature);
        }
        // Any negative value leaves userSex out, so callers can pass -1 for unchanged; 0 is a real
        // value and is sent as "0".
        if (userSex >= 0) {
            treeMap.put("userSex", userSex + "");
        }


        mLoginModel.updSecurityMsgV2(treeMap, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This observer registers its subscription in the shared composite, unlike the
                // earlier account methods.
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getMsg());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the same optional-field map as updSecurityMsgV2, with the same skip rules, and sends
     * it through the V5 model method with an Object reply. Only the server message reaches the
     * view.
     */
    @Override
    public void updSecurityMsgV5(String userArea, String userBirthday, String headPortrait, String nickName, String selfSignature, int userSex, String token, IBaseViewT<String> baseView) {
        TreeMap treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(userArea)) {
            treeMap.put("userArea", userArea);
        }
        if (!TextUtils.isEmpty(userBirthday)) {
            treeMap.put("userBirthday", userBirthday);
        }
        if (!TextUtils.isEmpty(headPortrait)) {
            treeMap.put("headPortrait", headPortrait);
        }
        if (!TextUtils.isEmpty(nickName)) {
            treeMap.put("nickName", nickName);
        }
        if (selfSignature != null) {
            treeMap.put("selfSignature", selfSignature);
        }
        if (userSex >= 0) {
            treeMap.put("userSex", userSex + "");
        }


        mLoginModel.updSecurityMsgV5(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getMsg());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged list of the user's collected works. Numbers are turned into strings, so pageIndex 1
     * and pageSize 20 are sent as "1" and "20". The status filter is always included, and the
     * order is fixed to create_time with pageOrder "false".
     */
    @Override
    public void myCollectionWorks(int pageIndex, int pageSize, int status) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("status", status + "");
        // pageOrder is the literal string "false", not a boolean. Its meaning for sort direction
        // is up to the server.
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.myCollectionWorks(treeMap, new Observer<ResponseBean<WorksListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<WorksListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same paging and sort parameters as myCollectionWorks, but it asks for collected cloud
     * courses and delivers a CloudCourseListBean to the view.
     */
    @Override
    public void myCollectionCloudCourse(int pageIndex, int pageSize, int status) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("status", status + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.myCollectionCloudCourse(treeMap, new Observer<ResponseBean<CloudCourseListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<CloudCourseListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged course list for another user identified by uid, with the same fixed create_time sort.
     * uid is put without a check, so a null uid is passed on as a null value.
     */
    @Override
    public void getUserCourse(int pageIndex, int pageSize, String uid) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("uid", uid);
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.getUserCourse(treeMap, new Observer<ResponseBean<CloudCourseListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<CloudCourseListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged list of the accounts the user follows, sorted by create_time. The result goes to the
     * constructor's view rather than a per-call callback.
     */
    @Override
    public void myFocus(int pageIndex, int pageSize) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.myFocus(treeMap, new Observer<ResponseBean<MyfocusListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyfocusListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged fan list reported to the per-call view. Unlike most view-based methods, this observer
     * calls baseView without a null check, so baseView must not be null.
     */
    @Override
    public void myFans(int pageIndex, int pageSize, IBaseViewT baseView) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.myFans(treeMap, new Observer<ResponseBean<MyfocusListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyfocusListBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                // onFinish is called only on normal completion. Under the RxJava Observer contract
                // onComplete does not follow onError, so after a network failure the view gets
                // onfailed but no onFinish.
                baseView.onFinish();
            }
        });
    }

    /**
     * Follow toggle for the user uid. The reply's FBean and the uid are both handed to
     * focusSuccess, so a list can update the matching row.
     */
    @Override
    public void focus(String uid, PersonalContract.IFocusBack focusBack) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("uid", uid);
        mLoginModel.focus(treeMap, new Observer<ResponseBean<FBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<FBean> responseBean) {
                if (focusBack != null) {
                    if (responseBean.getCode() == 200) {
                        focusBack.focusSuccess(responseBean.getData(), uid);
                    } else {
                        focusBack.focusFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (focusBack != null) {
                    focusBack.focusFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches another user's profile by uid and sends the UserBean to the constructor's view.
     */
    @Override
    public void getUserInfomation(String uid) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("uid", uid);
        mLoginModel.getUserInfomation(treeMap, new Observer<ResponseBean<UserBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged list of a given user's works with the fixed create_time sort. The result type is
     * WorksListBean, the same as myCollectionWorks.
     */
    @Override
    public void getUserProduct(int pageIndex, int pageSize, String uid) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("uid", uid);
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.getUserProduct(treeMap, new Observer<ResponseBean<WorksListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<WorksListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged comment list. interactionId and otherUserId are each optional and skipped when empty,
     * so a call may filter by one, both or neither, while the paging and sort keys are always
     * present.
     */
    @Override
    public void getUserInteraction(String interactionId, String otherUserId, int pageIndex, int pageSize) {
        TreeMap treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(interactionId)) {
            treeMap.put("interactionId", interactionId);
        }
        if (!TextUtils.isEmpty(otherUserId)) {
            treeMap.put("otherUserId", otherUserId);
        }
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.getUserInteraction(treeMap, new Observer<ResponseBean<CommentsListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<CommentsListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same optional ids and paging as getUserInteraction, but through the model's reply endpoint;
     * it also returns a CommentsListBean.
     */
    @Override
    public void getReply(String interactionId, String otherUserId, int pageIndex, int pageSize) {
        TreeMap treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(interactionId)) {
            treeMap.put("interactionId", interactionId);
        }
        if (!TextUtils.isEmpty(otherUserId)) {
            treeMap.put("otherUserId", otherUserId);
        }
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.getReply(treeMap, new Observer<ResponseBean<CommentsListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<CommentsListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts a comment with content, targetId and a numeric type turned into a string, for example
     * type 2 becomes "2". The server message goes to the per-call callback, not the shared view.
     */
    @Override
    public void addInteraction(String content, String targetId, int type, PersonalContract.ICommentBack commentBack) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("content", content);
        treeMap.put("targetId", targetId);
        treeMap.put("type", type + "");
        mLoginModel.addInteraction(treeMap, new Observer<ResponseBean<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (commentBack != null) {
                    if (responseBean.getCode() == 200) {
                        commentBack.commentSuccess(responseBean.getMsg());
                    } else {
                        commentBack.commentFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (commentBack != null) {
                    commentBack.commentFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the profession list with an empty parameter map and sends the ProfessionBean to the
     * view.
     */
    @Override
    public void professionList() {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        mLoginModel.professionList(treeMap, new Observer<ResponseBean<ProfessionBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<ProfessionBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one authentication record selected by name. The reply type is
     * ProfessionBean.RecordsBean, and it goes to the callback's detail-success method.
     */
    @Override
    public void getAuthenticationDetail(String name, PersonalContract.IGetAuthenticationDetailCallBack getAuthenticationDetailCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("name", name);
        mLoginModel.getAuthenticationDetail(treeMap, new Observer<ResponseBean<ProfessionBean.RecordsBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<ProfessionBean.RecordsBean> responseBean) {
                if (getAuthenticationDetailCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        getAuthenticationDetailCallBack.onGetAuthenticationDetailSuccess(responseBean.getData());
                    } else {
                        getAuthenticationDetailCallBack.onGetAuthenticationDetailFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getAuthenticationDetailCallBack != null) {
                    getAuthenticationDetailCallBack.onGetAuthenticationDetailFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits a profession authentication. name and selfIntroduction are always sent, even when
     * empty or null. The other text fields are skipped when empty, and schoolLevel is skipped when
     * it is -1. For example, schoolLevel 3 is sent as "3". Results use the callback's commit
     * methods, not its detail methods.
     */
    @Override
    public void professionAuthentication(String area, String contactNumber, String materialNumber, String name, String school, String schoolNature, String selfIntroduction, String subject, int schoolLevel, PersonalContract.IGetAuthenticationDetailCallBack getAuthenticationDetailCallBack) {
        TreeMap treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(area)) {
            treeMap.put("area", area);
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            treeMap.put("contactNumber", contactNumber);
        }
        treeMap.put("name", name);
        if (!TextUtils.isEmpty(school)) {
            treeMap.put("school", school);
        }
        if (!TextUtils.isEmpty(schoolNature)) {
            treeMap.put("schoolNature", schoolNature);
        }
        treeMap.put("selfIntroduction", selfIntroduction);
        if (!TextUtils.isEmpty(subject)) {
            treeMap.put("subject", subject);
        }
        if (schoolLevel != -1) {
            treeMap.put("schoolLevel", schoolLevel + "");
        }
        // materialNumber is only sent on first submission; updateAuthentication has no such
        // parameter.
        if (!TextUtils.isEmpty(materialNumber)) {
            treeMap.put("materialNumber", materialNumber);
        }
        mLoginModel.professionAuthentication(treeMap, new Observer<ResponseBean<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (getAuthenticationDetailCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        getAuthenticationDetailCallBack.onCommitSuccess(responseBean.getMsg());
                    } else {
                        getAuthenticationDetailCallBack.onCommitFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getAuthenticationDetailCallBack != null) {
                    getAuthenticationDetailCallBack.onCommitFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Updates an existing authentication with the same skip rules as professionAuthentication,
     * minus materialNumber. The reply carries a RecordsBean, but only its message is forwarded to
     * onCommitSuccess.
     */
    @Override
    public void updateAuthentication(String area, String contactNumber, String name, String school, String schoolNature, String selfIntroduction, String subject, int schoolLevel, PersonalContract.IGetAuthenticationDetailCallBack getAuthenticationDetailCallBack) {
        TreeMap treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(area)) {
            treeMap.put("area", area);
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            treeMap.put("contactNumber", contactNumber);
        }
        treeMap.put("name", name);
        if (!TextUtils.isEmpty(school)) {
            treeMap.put("school", school);
        }
        if (!TextUtils.isEmpty(schoolNature)) {
            treeMap.put("schoolNature", schoolNature);
        }
        treeMap.put("selfIntroduction", selfIntroduction);
        if (!TextUtils.isEmpty(subject)) {
            treeMap.put("subject", subject);
        }
        if (schoolLevel != -1) {
            treeMap.put("schoolLevel", schoolLevel + "");
        }
        mLoginModel.updateAuthentication(treeMap, new Observer<ResponseBean<ProfessionBean.RecordsBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<ProfessionBean.RecordsBean> responseBean) {
                if (getAuthenticationDetailCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        getAuthenticationDetailCallBack.onCommitSuccess(responseBean.getMsg());
                    } else {
                        getAuthenticationDetailCallBack.onCommitFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getAuthenticationDetailCallBack != null) {
                    getAuthenticationDetailCallBack.onCommitFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged list of the user's complaints or suggestions, sorted by create_time, delivered to the
     * constructor's view.
     */
    @Override
    public void getPageComplain(int pageIndex, int pageSize) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        treeMap.put("pageOrder", "false");
        treeMap.put("pageSort", "create_time");
        mLoginModel.getPageComplain(treeMap, new Observer<ResponseBean<SuggestionsListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<SuggestionsListBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Files a complaint. contactNumber, content, fromId and picture are skipped when empty.
     * fromType and type are always sent as strings, so fromType 0 becomes "0" rather than being
     * omitted.
     */
    @Override
    public void addComplain(String contactNumber, String content, String fromId, int fromType, String picture, int type) {
        TreeMap treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(contactNumber)) {
            treeMap.put("contactNumber", contactNumber);
        }
        if (!TextUtils.isEmpty(content)) {
            treeMap.put("content", content);
        }
        if (!TextUtils.isEmpty(fromId)) {
            treeMap.put("fromId", fromId);
        }
        treeMap.put("fromType", fromType + "");
        if (!TextUtils.isEmpty(picture)) {
            treeMap.put("picture", picture);
        }
        treeMap.put("type", type + "");
        mLoginModel.addComplain(treeMap, new Observer<ResponseBean<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the home page with the fixed type "2". On success it shows the data first, then stores
     * the advertising list and the user names in the model's local cache, so later cache reads see
     * this response.
     */
    @Override
    public void getHomePage() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("type", "2");
        mLoginModel.getHomePage(treeMap, new Observer<ResponseBean<HomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<HomeBean> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getData());
                        // cache banners and registered user names locally
                        mLoginModel.insertBannerInfoCache(responseBean.getData().getAdvertisingInfoDtos());

                        // With no user names, the method returns after caching banners and leaves
                        // the cached authentication list untouched.
                        if(responseBean.getData().getUserNames()==null){
                            return;
                        }

                        // Each name becomes a HomePageAuthenDtosBean flagged with
                        // setRestiste(true). For example, the names A and B produce two beans in
                        // the same order, which are then stored in one insert call.
                        List authenDtosBeanList =new ArrayList<>();
                        for (int i =0;i<responseBean.getData().getUserNames().size();i++){
                            HomeBean.HomePageAuthenDtosBean bean =new HomeBean.HomePageAuthenDtosBean();
                            bean.setRestiste(true);
                            bean.setName(responseBean.getData().getUserNames().get(i));
                            authenDtosBeanList.add(bean);
                        }
                        mLoginModel.insertAuthInfos(authenDtosBeanList);
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    // This branch reads the string straight from the application rather than
                    // through getResources(), but it uses the same resource id as the other
                    // network-error paths.
                    mLoginView.onfailed(IntellApplication.getApp().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged course or share list for another user. userId and the numeric type, as a string, are
     * passed as separate model arguments; only the paging values go into the map.
     */
    @Override
    public void otherCourseOrShare(String userId, int type, int pageIndex, int pageSize, IBaseViewT<MyVideoListBean> baseView) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        mLoginModel.otherCourseOrShare(userId, type + "", treeMap, new Observer<ResponseBean<MyVideoListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyVideoListBean> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getData());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches another user's personal-centre data by userId, passed directly with no map. The
     * stack trace of a failure is printed before the view is told.
     */
    @Override
    public void otherMsg(String userId, IBaseViewT<PcenterUserBean> baseView) {
        mLoginModel.otherMsg(userId, new Observer<ResponseBean<PcenterUserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<PcenterUserBean> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getData());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Older profile update that sends area, birthday and sex instead of the V2 keys userArea,
     * userBirthday and userSex. The skip rules are the same: empty text skipped, null-only check
     * for selfSignature, negative sex skipped. The token goes to the model as a separate argument.
     */
    @Override
    public void updSecurityMsg(String area, String birthday, String headPortrait, String nickName, String selfSignature, int sex, String token, IBaseViewT<String> baseView) {
        TreeMap treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(area)) {
            treeMap.put("area", area);
        }
        if (!TextUtils.isEmpty(birthday)) {
            treeMap.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(headPortrait)) {
            treeMap.put("headPortrait", headPortrait);
        }
        if (!TextUtils.isEmpty(nickName)) {
            treeMap.put("nickName", nickName);
        }
        if (selfSignature != null) {
            treeMap.put("selfSignature", selfSignature);
        }
        if (sex >= 0) {
            treeMap.put("sex", sex + "");
        }


        mLoginModel.updSecurityMsg(treeMap, token, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getMsg());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the authentication list cached by getHomePage from the model's local store. It goes
     * through the same Observer shape, but there is no ResponseBean or code check, and onError is
     * empty, so a failed read produces no callback at all.
     */
    @Override
    public void getAuthInfoCache(IBaseViewT<List<HomeBean.HomePageAuthenDtosBean>> baseView) {
        mLoginModel.getAuthInfoCache(new Observer<List<HomeBean.HomePageAuthenDtosBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeBean.HomePageAuthenDtosBean> homePageAuthenDtosBeans) {
                // The guard tests the constructor's view, but the list is delivered to baseView.
                if (mLoginView != null) {
                    baseView.onsucess(homePageAuthenDtosBeans);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the banner list cached by getHomePage, with the same shape as getAuthInfoCache: no
     * response code, delivery gated on the constructor's view, and a silent onError.
     */
    @Override
    public void getBannerCache(IBaseViewT<List<HomeBean.AdvertisingInfoDtosBean>> baseView) {
        mLoginModel.getBannerCache(new Observer<List<HomeBean.AdvertisingInfoDtosBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeBean.AdvertisingInfoDtosBean> advertisingInfoDtosBeans) {
                if (mLoginView != null) {
                    baseView.onsucess(advertisingInfoDtosBeans);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V2 followed-users page with only pageIndex and pageSize, as strings, and no sort keys.
     * Results go to the per-call view, which is checked for null.
     */
    @Override
    public void myFocusV2(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        mLoginModel.myFocusV2(treeMap, new Observer<ResponseBean<MyfocusListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyfocusListBean> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getData());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 followed-users page. The ints are passed to the model directly, so no map is built here.
     */
    @Override
    public void myFocusV5(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView) {
        mLoginModel.myFocusV5(pageIndex, pageSize, new Observer<ResponseBean<MyfocusListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyfocusListBean> responseBean) {
                if (baseView != null) {
                    if (responseBean.getCode() == 200) {
                        baseView.onsucess(responseBean.getData());
                    } else {
                        baseView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V2 follow. The target id goes to the model as a plain argument, and the FBean plus that id
     * go to focusSuccess.
     */
    @Override
    public void focusV2(String attentionUserId, PersonalContract.IFocusBack focusBack) {
        mLoginModel.focusV2(attentionUserId, new Observer<ResponseBean<FBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<FBean> responseBean) {
                if (focusBack != null) {
                    if (responseBean.getCode() == 200) {
                        focusBack.focusSuccess(responseBean.getData(), attentionUserId);
                    } else {
                        focusBack.focusFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (focusBack != null) {
                    focusBack.focusFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 follow. The reply data is an Integer, which is handed with the target id to
     * IFocusV5Back.focusSuccess.
     */
    @Override
    public void focusV5(String attentionUserId, PersonalContract.IFocusV5Back focusBack) {
        mLoginModel.focusV5(attentionUserId, new Observer<ResponseBean<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (focusBack != null) {
                    if (responseBean.getCode() == 200) {
                        focusBack.focusSuccess(responseBean.getData(), attentionUserId);
                    } else {
                        focusBack.focusFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (focusBack != null) {
                    focusBack.focusFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 unfollow. It reports through the same focusSuccess and focusFailed methods as focusV5, so
     * a callback shared by both can only tell them apart by the Integer it receives.
     */
    @Override
    public void unfocusV5(String attentionUserId, PersonalContract.IFocusV5Back focusBack) {
        mLoginModel.unfocusV5(attentionUserId, new Observer<ResponseBean<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (focusBack != null) {
                    if (responseBean.getCode() == 200) {
                        focusBack.focusSuccess(responseBean.getData(), attentionUserId);
                    } else {
                        focusBack.focusFailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (focusBack != null) {
                    focusBack.focusFailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V2 fan list. As with myFans, baseView is used without a null check, and onFinish follows
     * only a normal completion.
     */
    @Override
    public void myFansV2(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        mLoginModel.myFansV2(treeMap, new Observer<ResponseBean<MyfocusListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyfocusListBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * V5 fan list that passes the page ints straight to the model, with the same no-null-check
     * routing and completion handling as myFansV2.
     */
    @Override
    public void myFansV5(int pageIndex, int pageSize, IBaseViewT<MyfocusListBean> baseView) {
        mLoginModel.myFansV5(pageIndex, pageSize, new Observer<ResponseBean<MyfocusListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<MyfocusListBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Paged list of recommended anchors delivered to the per-call view. The view must be non-null,
     * and onFinish follows only a normal completion.
     */
    @Override
    public void getRecAnchorsList(int pageIndex, int pageSize, IBaseViewT<RecAnchorsListBean> baseView) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex + "");
        treeMap.put("pageSize", pageSize + "");
        mLoginModel.getRecAnchorsList(treeMap, new Observer<ResponseBean<RecAnchorsListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<RecAnchorsListBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Same multipart upload as upLoadFile through the V2 endpoint, whose data is an Integer. That
     * value is turned into a String for the callback.
     */
    @Override
    public void upLoadFileV2(File file, PersonalContract.IUploadFileBack uploadFileBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("file/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mLoginModel.upLoadFileV2(body, new Observer<ResponseBean<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    if (uploadFileBack != null) {
                        // For example, a data value of 42 reaches the callback as "42". A 200
                        // reply with null data would fail here on toString.
                        uploadFileBack.uploadFileSuccess(responseBean.getData().toString(), file.getAbsolutePath());
                    }
                } else {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileFailed("图片上传失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (uploadFileBack != null) {
                    uploadFileBack.uploadFileFailed("图片上传失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Multipart upload through the V1 endpoint, with the same Integer-to-String conversion and the
     * same failure text as upLoadFileV2.
     */
    @Override
    public void upLoadFileV1(File file, PersonalContract.IUploadFileBack uploadFileBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("file/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mLoginModel.upLoadFileV1(body, new Observer<ResponseBean<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileSuccess(responseBean.getData().toString(), file.getAbsolutePath());
                    }
                } else {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileFailed("图片上传失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (uploadFileBack != null) {
                    uploadFileBack.uploadFileFailed("图片上传失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Multipart upload through the V5 endpoint. The routing matches upLoadFileV1 and upLoadFileV2:
     * data converted with toString, local absolute path attached.
     */
    @Override
    public void upLoadFileV5(File file, PersonalContract.IUploadFileBack uploadFileBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("file/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mLoginModel.upLoadFileV5(body, new Observer<ResponseBean<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileSuccess(responseBean.getData().toString(), file.getAbsolutePath());
                    }
                } else {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileFailed("图片上传失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (uploadFileBack != null) {
                    uploadFileBack.uploadFileFailed("图片上传失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Multipart upload through the V3 endpoint, whose data is already a String and is passed on
     * unchanged with the local path.
     */
    @Override
    public void upLoadFileV3(File file, PersonalContract.IUploadFileBack uploadFileBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("file/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mLoginModel.upLoadFileV3(body, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (responseBean.getCode() == 200) {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileSuccess(responseBean.getData(), file.getAbsolutePath());
                    }
                } else {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileFailed("图片上传失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (uploadFileBack != null) {
                    uploadFileBack.uploadFileFailed("图片上传失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uploads an attachment for a suggestion. It builds the same file part as the other upload
     * methods and calls the model's suggestion-file endpoint, with identical callback routing.
     */
    @Override
    public void uploadSuggestionFileV3(File file, PersonalContract.IUploadFileBack uploadFileBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("file/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mLoginModel.uploadSuggestionFileV3(body, new Observer<ResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (responseBean.getCode() == 200) {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileSuccess(responseBean.getData(), file.getAbsolutePath());
                    }
                } else {
                    if (uploadFileBack != null) {
                        uploadFileBack.uploadFileFailed("图片上传失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (uploadFileBack != null) {
                    uploadFileBack.uploadFileFailed("图片上传失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the score home page without parameters. The reply data is an untyped Object passed
     * straight to the view. The view must be non-null, and onFinish follows normal completion.
     */
    @Override
    public void getScoreHomePage(IBaseViewT<Object> baseView) {
        mLoginModel.getScoreHomePage(new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Loads medal info. The userId key is included only when userId is non-empty, so an empty id
     * sends an empty map.
     */
    @Override
    public void getMedalInfo(String userId, IBaseViewT<Object> baseView) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(userId)) {
            treeMap.put("userId", userId);
        }
        mLoginModel.getMedalInfo(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Loads an app page by id. The id is skipped when empty, and the raw Object data is forwarded.
     */
    @Override
    public void queryAppPage(String id, IBaseViewT<Object> baseView) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(id)) {
            treeMap.put("id", id);
        }
        mLoginModel.queryAppPage(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * The UI configuration comes back as a bare UiConfig, not wrapped in a ResponseBean. A null
     * config is treated as failure with a fixed Chinese literal, in place of a server message.
     */
    @Override
    public void queryUiConfig(IBaseViewT<Object> baseView) {
        mLoginModel.queryUiConfig(new Observer<UiConfig>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(UiConfig uiConfig) {
                if (uiConfig != null) {
                    baseView.onsucess(uiConfig);
                } else {
                    baseView.onfailed("查询出错");
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Loads the detail items for one home-page entry by itemId. Like the cache readers, there is
     * no response code, delivery depends on the constructor's view, and onError is empty.
     */
    @Override
    public void getHomePageItemDetail(int itemId, IBaseViewT<List<HomeBean.HomePageItemDetail>> baseView) {
        mLoginModel.getHomePageItemDetail(itemId, new Observer<List<HomeBean.HomePageItemDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeBean.HomePageItemDetail> homePageItemDetail) {
                if (mLoginView != null) {
                    baseView.onsucess(homePageItemDetail);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads all tasks. The empty onSubscribe keeps this out of the composite, and onComplete does
     * not call onFinish, unlike most other baseView methods.
     */
    @Override
    public void getTaskAll(IBaseViewT<List<TaskBean>> baseView) {
        mLoginModel.getTaskAll(new Observer<ResponseBean<List<TaskBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<List<TaskBean>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the tasks a user has finished. uid is skipped when empty. Results and errors go to
     * baseView, which must be non-null.
     */
    @Override
    public void getUserFinishTask(String uid, IBaseViewT<List<TaskBean.UserFinishTaskBean>> baseView) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(uid)) {
            treeMap.put("uid", uid);
        }
        mLoginModel.getUserFinishTask(treeMap, new Observer<ResponseBean<List<TaskBean.UserFinishTaskBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<List<TaskBean.UserFinishTaskBean>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the full medal catalogue with no parameters. No onFinish is sent on completion.
     */
    @Override
    public void getAllMedalList(IBaseViewT<List<MedalBean.MedalItemBean>> baseView) {
        mLoginModel.getAllMedalList(new Observer<ResponseBean<List<MedalBean.MedalItemBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<List<MedalBean.MedalItemBean>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the medals of one user. uid is skipped when empty, and the MyMedalResultBean is
     * forwarded on success.
     */
    @Override
    public void getUserMedalList(String uid, IBaseViewT<MedalBean.MyMedalResultBean> baseView) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(uid)) {
            treeMap.put("uid", uid);
        }
        mLoginModel.getUserMedalList(treeMap, new Observer<ResponseBean<MedalBean.MyMedalResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<MedalBean.MyMedalResultBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a user's growth value through the model's getUserGrowthValues. uid is optional, and
     * the UserGrowthValueBean is forwarded on success.
     */
    @Override
    public void getUserGrowthValue(String uid, IBaseViewT<UserGrowthValueBean> baseView) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(uid)) {
            treeMap.put("uid", uid);
        }
        mLoginModel.getUserGrowthValues(treeMap, new Observer<ResponseBean<UserGrowthValueBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<UserGrowthValueBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 verification code. pageType is stored as an Integer in an Object map, unlike the
     * string-only maps of the earlier code requests. Failure handling keeps the server code, and
     * transport errors use code 0.
     */
    @Override
    public void getVerifyCodeV5(String phoneNumber, int pageType, PersonalContract.IVerifyCodeCallBack verifyCodeCallBack) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("phoneNumber", phoneNumber);
        treeMap.put("pageType", pageType);
        mLoginModel.getVerifyCodeV5(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (verifyCodeCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        verifyCodeCallBack.getVerifyCodeSuccess(responseBean.getMsg());
                    } else {
                        verifyCodeCallBack.getVerifyCodeFailed(responseBean.getCode(), responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (verifyCodeCallBack != null) {
                    verifyCodeCallBack.getVerifyCodeFailed(0, "网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 registration with phoneNumber, passWord and the SMS code. The server message goes to the
     * constructor's view on both success and failure.
     */
    @Override
    public void registerV5(String phoneNumber, String passWord, String code) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("passWord", passWord);
        treeMap.put("phoneNumber", phoneNumber);
        treeMap.put("code", code);
        mLoginModel.registerV5(treeMap, new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (mLoginView != null) {
                    if (responseBean.getCode() == 200) {
                        mLoginView.onsucess(responseBean.getMsg());
                    } else {
                        mLoginView.onfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoginView != null) {
                    mLoginView.onfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * V5 login that reports through ILoginV5CallBack. The raw map holds four Strings and the int
     * rolePower under type. The outcome is split four ways: success, frozen account (405), too
     * many wrong passwords, or a plain failure.
     */
    @Override
    public void loginV5(String loginType, String passWord, String phoneNumber, String type, int rolePower, PersonalContract.ILoginV5CallBack verifyCodeCallBack) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("code", loginType);
        treeMap.put("passWord", passWord);
        treeMap.put("phoneNumber", phoneNumber);
        treeMap.put("thirdPrimarykey", type);
        treeMap.put("type", rolePower);
        mLoginModel.loginV5(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (verifyCodeCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        verifyCodeCallBack.LoginonSucess(responseBean.getData());
                    } else {
                        if (responseBean.getCode() == 405) {
                            verifyCodeCallBack.LoginonAccountFrozen();
                        } else if (responseBean.getCode() == 12005) {
                            // Code 12005 reads getErrorPwdCount from the reply's data. A count of
                            // 4 or more goes to LoginonFailedByNum, while 3 or less still reports
                            // the server message. A 12005 reply with null data would fail here.
                            if (responseBean.getData().getErrorPwdCount() > 3) {
                                verifyCodeCallBack.LoginonFailedByNum();
                            } else {
                                verifyCodeCallBack.Loginonfailed(responseBean.getMsg());
                            }
                        } else {
                            verifyCodeCallBack.Loginonfailed(responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (verifyCodeCallBack != null) {
                    // Transport errors go to Loginonfailed with the literal text, so the callback
                    // treats them like an ordinary wrong-password reply.
                    verifyCodeCallBack.Loginonfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Checks the account against the Yun service using appId, appKey and token. Each known error
     * code is mapped to a fixed local Chinese message, and the server's own msg is never shown.
     */
    @Override
    public void checkYun(String appId, String appKey, String token, PersonalContract.ICheckYunCallBack yunCheckCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appId", appId);
        treeMap.put("appKey", appKey);
        treeMap.put("token", token);
        mLoginModel.checkYun(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (yunCheckCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        yunCheckCallBack.YunCheckOnSucess(responseBean.getData());
                    } else if (responseBean.getCode() == 10007) {//冻结
                        // Code 10007 is the frozen case. The UserBean and the flag 1 go to
                        // YunCheckOnAccountFrozen; the WeChat check reports the same method with
                        // flag 2.
                        yunCheckCallBack.YunCheckOnAccountFrozen(responseBean.getData(), 1);
                    } else if (responseBean.getCode() == 10008) {//用户不存在
                        yunCheckCallBack.YunCheckOnfailed("云账本用户不存在，请先在云账本注册");
                    } else if (responseBean.getCode() == 10009) {//用户被禁用
                        yunCheckCallBack.YunCheckOnfailed("云账本账号被禁用");
                    } else if (responseBean.getCode() == 10010) {//请求出错
                        yunCheckCallBack.YunCheckOnfailed("请求出错，请联系管理员");
                    } else if (responseBean.getCode() == 10011) {
                        yunCheckCallBack.YunCheckOnfailed("该手机号不可用");
                    } else if (responseBean.getCode() == 10019) { //未绑定云账本
                        yunCheckCallBack.YunCheckOnfailed("未绑定云账本");
                    } else {
                        // Any other non-200 code, including codes not listed above, falls to a
                        // single generic literal.
                        yunCheckCallBack.YunCheckOnfailed("校验手机号出错");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (yunCheckCallBack != null) {
                    yunCheckCallBack.YunCheckOnfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Login after a Yun check. The map holds only Strings, with the secret under code and the
     * login type under thirdPrimarykey. Its 405 and 12005 handling is identical to loginV5,
     * including the count above 3 rule.
     */
    @Override
    public void loginV5ByYun(String secret, String passWord, String phoneNumber, String loginType, PersonalContract.ILoginV5CallBack loginCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("code", secret);
        treeMap.put("passWord", passWord);
        treeMap.put("phoneNumber", phoneNumber);
        treeMap.put("thirdPrimarykey", loginType);
        mLoginModel.loginV5ByYun(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (loginCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        loginCallBack.LoginonSucess(responseBean.getData());
                    } else {
                        if (responseBean.getCode() == 405) {
                            loginCallBack.LoginonAccountFrozen();
                        } else if (responseBean.getCode() == 12005) {
                            if (responseBean.getData().getErrorPwdCount() > 3) {
                                loginCallBack.LoginonFailedByNum();
                            } else {
                                loginCallBack.Loginonfailed(responseBean.getMsg());
                            }
                        } else {
                            loginCallBack.Loginonfailed(responseBean.getMsg());
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loginCallBack != null) {
                    loginCallBack.Loginonfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Exchanges a WeChat code for user info through the model's checkWX. type is stored as an
     * Integer. Code 10006 becomes a frozen account with flag 2. Other failures show the server
     * msg, unlike checkYun's fixed texts.
     */
    @Override
    public void WXUserInfo(String code, int type, PersonalContract.ICheckYunCallBack yunCheckCallBack) {
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("code", code);
        treeMap.put("type", type);
        mLoginModel.checkWX(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (yunCheckCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        yunCheckCallBack.YunCheckOnSucess(responseBean.getData());
                    } else if (responseBean.getCode() == 10006) {//冻结
                        yunCheckCallBack.YunCheckOnAccountFrozen(responseBean.getData(), 2);
                    } else {
                        yunCheckCallBack.YunCheckOnfailed(responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (yunCheckCallBack != null) {
                    yunCheckCallBack.YunCheckOnfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Login after the WeChat check. It has the same String map keys as loginV5ByYun and the same
     * success, frozen and wrong-password branching, via the model's loginV5ByWX.
     */
    @Override
    public void loginV5ByWX(String secret, String passWord, String phoneNumber, String loginType, PersonalContract.ILoginV5CallBack loginCallBack) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("code", secret);
        treeMap.put("passWord", passWord);
        treeMap.put("phoneNumber", phoneNumber);
        treeMap.put("thirdPrimarykey", loginType);
        mLoginModel.loginV5ByWX(treeMap, new Observer<ResponseBean<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<UserBean> responseBean) {
                if (loginCallBack != null) {
                    if (responseBean.getCode() == 200) {
                        loginCallBack.LoginonSucess(responseBean.getData());
                    } else {
                        if (responseBean.getCode() == 405) {
                            loginCallBack.LoginonAccountFrozen();
                        } else if (responseBean.getCode() == 12005) {
                            if (responseBean.getData().getErrorPwdCount() > 3) {
                                loginCallBack.LoginonFailedByNum();
                            } else {
                                loginCallBack.Loginonfailed(responseBean.getMsg());
                            }
                        } else {
                            loginCallBack.Loginonfailed(responseBean.getMsg());
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loginCallBack != null) {
                    loginCallBack.Loginonfailed("网络错误，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports a duration string to the model. This is the only baseView method that checks
     * baseView for null in every branch, including onComplete, so callers may pass null.
     */
    @Override
    public void addTokenDuration(String duration, IBaseViewT<Object> baseView) {
        mLoginModel.addTokenDuration(duration, new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (baseView == null) {
                    return;
                }
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
                }
            }

            @Override
            public void onComplete() {
                if (baseView != null) {
                    baseView.onFinish();
                }
            }
        });
    }

    /**
     * Loads the suggestion options list and forwards it. The subscription goes into the composite,
     * and onFinish follows normal completion.
     */
    @Override
    public void queryOption(IBaseViewT<List<SuggestionBean.SuggestionItemBean>> baseView) {
        mLoginModel.queryOption(new Observer<ResponseBean<List<SuggestionBean.SuggestionItemBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<List<SuggestionBean.SuggestionItemBean>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Loads the live label data and forwards the LiveLabelBean with the usual 200 check and
     * onFinish on completion.
     */
    @Override
    public void getTagInfoList(IBaseViewT<LiveLabelBean> baseView) {
        mLoginModel.getTagInfoList(new Observer<ResponseBean<LiveLabelBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<LiveLabelBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Fetches an UploadVideoResultBean from the model's signature endpoint and forwards it
     * unchanged to the per-call view.
     */
    @Override
    public void getSignature(IBaseViewT<UploadVideoResultBean> baseView) {
        mLoginModel.getSignature(new Observer<ResponseBean<UploadVideoResultBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<UploadVideoResultBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Loads the list of work categories as ProductionClassBean items. It follows the same pattern:
     * composite registration, 200 check, onFinish on completion.
     */
    @Override
    public void getsortInfoList(IBaseViewT<List<ProductionClassBean>> baseView) {
        mLoginModel.getsortInfoList(new Observer<ResponseBean<List<ProductionClassBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<List<ProductionClassBean>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Publishes a work. Every field of the bean is copied into an Object map, with the cover id
     * sent under resCoverId. On success the server's Integer data is forwarded.
     */
    @Override
    public void uploadProduction(UploadProductionBean uploadProductionBean, IBaseViewT<Integer> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("resCoverId", uploadProductionBean.videoCoverCloudId);
        treeMap.put("sortId", uploadProductionBean.sortId);
        treeMap.put("sourceType", uploadProductionBean.sourceType);
        treeMap.put("fileID", uploadProductionBean.fileID);
        treeMap.put("duration", uploadProductionBean.duration);
        treeMap.put("playUrl", uploadProductionBean.playUrl);
        treeMap.put("size", uploadProductionBean.size);
        treeMap.put("introduce", uploadProductionBean.introduce);
        treeMap.put("name", uploadProductionBean.name);
        treeMap.put("tagName", uploadProductionBean.tagName);
        treeMap.put("isCreateCatalog", uploadProductionBean.isCreateCatalog);
        treeMap.put("isCreateExpand", uploadProductionBean.isCreateExpand);
        treeMap.put("creationType", uploadProductionBean.creationType);
        treeMap.put("expandState", uploadProductionBean.expandState);
        treeMap.put("videoHash", uploadProductionBean.videoHash);
        // sourceOpusId is added only when expandState equals 1; for any other expandState the key
        // is absent from the request.
        if (uploadProductionBean.expandState == 1) {
            treeMap.put("sourceOpusId", uploadProductionBean.sourceOpusId);
        }
        mLoginModel.uploadProduction(treeMap, new Observer<ResponseBean<Integer>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Publishes the work through uploadProduction and reports to the publishing screen: the new work's
     * id on success, the server message (or the network-error text) on failure.
     */
    @Override
    public void createProduction(UploadProductionBean uploadProductionBean, PersonalContract.IUploadFileBack uploadFileBack) {
        // Adapts the Integer-based view that uploadProduction expects onto the upload callback.
        // When uploadProduction's onComplete calls onFinish on this adapter, the call falls to
        // IBaseViewT's own implementation, because only onsucess and onfailed are overridden.
        uploadProduction(uploadProductionBean, new IBaseViewT<Integer>() {
            @Override
            public void onsucess(Integer obj) {
                uploadFileBack.onsucess(obj);
            }

            @Override
            public void onfailed(String msg) {
                uploadFileBack.onfailed(msg);
            }
        });
    }

    /**
     * Paged list of works of one category. The opusType argument is sent under sortId, and every
     * value stays an Integer in the map.
     */
    @Override
    public void getProductionList(int pageIndex, int pageSize, int opusType, IBaseViewT<ProductionResultInfoBean> baseView) {
        TreeMap<String, Integer> treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("sortId", opusType);
        mLoginModel.getProductionList(treeMap, new Observer<ResponseBean<ProductionResultInfoBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<ProductionResultInfoBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Links an expansion to a work by sending opusExpandId and opusId as Integers. Success reports
     * the server message, not the data.
     */
    @Override
    public void createExpand(int opusExpandId, int opusId, IBaseViewT<Object> baseView) {
        TreeMap<String, Integer> treeMap = new TreeMap<>();
        treeMap.put("opusExpandId", opusExpandId);
        treeMap.put("opusId", opusId);
        mLoginModel.createExpand(treeMap, new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getMsg());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Paged expansion list for one work, with Integer page values and opusId. The
     * SearchExpandResultBean is forwarded on success.
     */
    @Override
    public void queryOpusExpandByOpusId(int opusId, int pageIndex, int pageSize, IBaseViewT<SearchExpandResultBean> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("opusId", opusId);
        mLoginModel.queryOpusExpandByOpusId(treeMap, new Observer<ResponseBean<SearchExpandResultBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<SearchExpandResultBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Edits a work. videoState decides what happens to the video fields: 1 sends the bean's
     * duration, fileID, playUrl, size and videoId, while any other value resets them to 0 or "".
     * For example, videoState 0 sends duration 0 and fileID "".
     */
    @Override
    public void updateProduction(ProductionDetailBean productionDetailBean, IBaseViewT<Object> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("videoState", productionDetailBean.videoState);
        if (productionDetailBean.videoState == 1) {
            treeMap.put("duration", productionDetailBean.duration);
            treeMap.put("fileID", productionDetailBean.fileID);
            treeMap.put("opusId", productionDetailBean.opusId);
            treeMap.put("playUrl", productionDetailBean.playUrl);
            treeMap.put("size", productionDetailBean.size);
            treeMap.put("videoId", productionDetailBean.videoId);
        } else {
            treeMap.put("duration", 0);
            treeMap.put("fileID", "");
            treeMap.put("playUrl", "");
            treeMap.put("size", 0);
            treeMap.put("videoId", 0);
        }
        // opusId is put after the branch so it is present for both videoState cases; in the
        // videoState 1 case it replaces the same value put inside the branch.
        treeMap.put("opusId", productionDetailBean.opusId);
        treeMap.put("sortId", productionDetailBean.sortId);
        treeMap.put("sourceType", productionDetailBean.sourceType);
        treeMap.put("resCoverId", productionDetailBean.resCoverId);
        treeMap.put("introduce", productionDetailBean.introduce);
        // The edited title is sent under name, taken from opusName on the bean.
        treeMap.put("name", productionDetailBean.opusName);
        treeMap.put("tagName", productionDetailBean.tagName);
        treeMap.put("isCreateCatalog", productionDetailBean.isCreateCatalog);
        treeMap.put("isCreateExpand", productionDetailBean.isCreateExpand);
        treeMap.put("creationType", productionDetailBean.creationType);
        mLoginModel.updateProduction(treeMap, new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getMsg());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Asks for the follow state toward targetUserId through the model's queryFollowState. The
     * Integer data goes to the per-call view, and onFinish follows completion.
     */
    @Override
    public void queryFollowUser(int targetUserId, IBaseViewT<Integer> liveView) {
        mLoginModel.queryFollowState(targetUserId,new Observer<ResponseBean<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    liveView.onsucess(responseBean.getData());
                } else {
                    liveView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                liveView.onFinish();
            }
        });
    }

    /**
     * Paged list of game works. The page number is sent under current instead of pageIndex, which
     * the other list calls use, and the call goes to the model's getGameProuctionList.
     */
    @Override
    public void getGameProductionlist(int pageIndex, int pageSize, IBaseViewT<SearchGameProductionResultBean> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", pageIndex);
        treeMap.put("pageSize", pageSize);
        mLoginModel.getGameProuctionList(treeMap, new Observer<ResponseBean<SearchGameProductionResultBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<SearchGameProductionResultBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Submits a work id for checking. Success reports the server message, and the raw data is not
     * forwarded.
     */
    @Override
    public void checkOpus(int opusId, IBaseViewT<Object> baseView) {
        mLoginModel.checkOpus(opusId, new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getMsg());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }


    /**
     * Paged works of a given user. The raw map mixes Integer page values with the String userId.
     */
    @Override
    public void getPersonProductionList(int pageIndex, int pageSize, String userId, IBaseViewT<ProductionResultInfoBean> baseView) {
        TreeMap map = new TreeMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        mLoginModel.getPersonProductionList(map, new Observer<ResponseBean<ProductionResultInfoBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<ProductionResultInfoBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Fetches a user's AIC data as an untyped Object, with userId passed directly to the model.
     */
    @Override
    public void getUserAIC(String userId, IBaseViewT<Object> baseView) {
        mLoginModel.getUserAIC(userId, new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Fetches a user's certification as a UserCertifyBean, with userId passed directly to the
     * model.
     */
    @Override
    public void getUserCertify(String userId, IBaseViewT<UserCertifyBean> baseView) {
        mLoginModel.getUserCertify(userId, new Observer<ResponseBean<UserCertifyBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<UserCertifyBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Searches works by name with Integer paging. The int parameter uid is sent under the key
     * type, and the name is sent under name.
     */
    @Override
    public void queryOpusByName(String opusName, int pageIndex, int pageSize, int uid, IBaseViewT<ProductionResultInfoBean> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("name", opusName);
        treeMap.put("type", uid);
        mLoginModel.queryOpusByName(treeMap, new Observer<ResponseBean<ProductionResultInfoBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(ResponseBean<ProductionResultInfoBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Loads the exchange data as an ExchangeNedDatBean. The empty onSubscribe keeps this
     * subscription out of the composite, but onFinish still follows normal completion.
     */
    @Override
    public void returnExchangeMsg(IBaseViewT<ExchangeNedDatBean> baseView) {

        mLoginModel.returnExchangeMsg(new Observer<ResponseBean<ExchangeNedDatBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<ExchangeNedDatBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {
                baseView.onFinish();
            }
        });
    }

    /**
     * Queries the Alipay binding. isRefresh is passed through to the model, which decides what it
     * does. No onFinish is sent on completion.
     */
    @Override
    public void queryUserAlipayBing(boolean isRefresh, IBaseViewT<AlipayBindingBean> baseView) {
        mLoginModel.queryUserAlipayBing(isRefresh,new Observer<ResponseBean<AlipayBindingBean>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<AlipayBindingBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Removes the Alipay binding. Success reports the server message rather than data.
     */
    @Override
    public void unBindingZFB(IBaseViewT<Object> baseView) {
        mLoginModel.unBindingZFB(new Observer<ResponseBean<Object>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getMsg());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the user's balance. The reply type is AlipayBindingBean, the same type as the binding
     * query.
     */
    @Override
    public void queryWealth(IBaseViewT<AlipayBindingBean> baseView) {
        mLoginModel.queryWealth(new Observer<ResponseBean<AlipayBindingBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<AlipayBindingBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged balance history for one month. The month string is sent as given alongside Integer
     * page values.
     */
    @Override
    public void queryWealthList(String month, int pageIndex, int pageSize, IBaseViewT<SearchBalanceDetailResultBean> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("month", month);
        mLoginModel.queryWealthList(treeMap, new Observer<ResponseBean<SearchBalanceDetailResultBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<SearchBalanceDetailResultBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Withdraws the given amount string and reports through ICallBack. Server failures keep their
     * code, while transport failures report code 1 with the network-error resource. The callback
     * is used without a null check.
     */
    @Override
    public void wealthWithdrawal(String wealth, PersonalContract.ICallBack loginCallBack) {
        mLoginModel.wealthWithdrawal(wealth,new Observer<ResponseBean<Object>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    loginCallBack.onSucess(responseBean.getMsg());
                } else {
                    loginCallBack.onFailed(responseBean.getCode(),responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loginCallBack.onFailed(1,IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Binds an Alipay account string, with the same ICallBack routing as wealthWithdrawal,
     * including code 1 for transport failures.
     */
    @Override
    public void bindingZFB(String account, PersonalContract.ICallBack loginCallBack) {
        mLoginModel.bindingZFB(account,new Observer<ResponseBean<Object>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    loginCallBack.onSucess(responseBean.getMsg());
                } else {
                    loginCallBack.onFailed(responseBean.getCode(),responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loginCallBack.onFailed(1,IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Paged work-message list. pageIndex, pageSize, initIndex and index all go into the map as
     * Integers. The observer's methods appear in a different order, which does not affect the
     * calls.
     */
    @Override
    public void queryAllProductMessage(int pageIndex, int pageSize,int initIndex,int index, IBaseViewT<SearchAllProductMessageResultBean> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("initIndex", initIndex);
        treeMap.put("index", index);
        mLoginModel.queryAllProductMessage(treeMap,new Observer<ResponseBean<SearchAllProductMessageResultBean>>() {
            @Override
            public void onNext(ResponseBean<SearchAllProductMessageResultBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Loads the unread work-message count as an UnReadProductMessageBean, with no parameters.
     */
    @Override
    public void queryProductMessageCount(IBaseViewT<UnReadProductMessageBean> baseView) {
        mLoginModel.queryProductMessageCount(new Observer<ResponseBean<UnReadProductMessageBean>>() {
            @Override
            public void onNext(ResponseBean<UnReadProductMessageBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Marks one message as read by its int id. Success reports the server message.
     */
    @Override
    public void updateReadState(int id, IBaseViewT<Object> baseView) {
        mLoginModel.updateReadState(id,new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getMsg());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one guessing event by eventId and forwards the GuessEventInfo.
     */
    @Override
    public void queryGuessEventInfo(int eventId, IBaseViewT<GuessEventInfo> baseView) {
        mLoginModel.queryGuessEventInfo(eventId,new Observer<ResponseBean<GuessEventInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<GuessEventInfo> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the match proportions for an event as a list of GuessEventMatch items.
     */
    @Override
    public void queryGuessEventProportion(int eventId, IBaseViewT<List<GuessEventInfo.GuessEventMatch>> baseView) {
        mLoginModel.queryGuessEventProportion(eventId,new Observer<ResponseBean<List<GuessEventInfo.GuessEventMatch>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<List<GuessEventInfo.GuessEventMatch>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one user's guessing record as a GuessMineData, with userId passed directly.
     */
    @Override
    public void queryUserRecord(int userId, IBaseViewT<GuessEventInfo.GuessMineData> baseView) {
        mLoginModel.queryUserRecord(userId,new Observer<ResponseBean<GuessEventInfo.GuessMineData>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<GuessEventInfo.GuessMineData> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the ranking for an event.
     */
    @Override
    public void guessRankingList(int eventId, IBaseViewT<List<GuessEventInfo.GuessRankList>> baseView) {
        mLoginModel.guessRankingList(eventId,new Observer<ResponseBean<List<GuessEventInfo.GuessRankList>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<List<GuessEventInfo.GuessRankList>> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else if (responseBean.getCode() == 400) {
                    baseView.onsucess(new ArrayList<>());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the user's usable AIC amount as an Integer with no parameters.
     */
    @Override
    public void queryUserUsableAic(IBaseViewT<Integer> baseView) {
        mLoginModel.queryUserUsableAic(new Observer<ResponseBean<Integer>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks how many betting ads are usable for an event. The Integer result goes to the view.
     */
    @Override
    public void usableBettingAd(int eventId, IBaseViewT<Integer> baseView) {
        mLoginModel.usableBettingAd(eventId,new Observer<ResponseBean<Integer>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Integer> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the last ad-watch time as the server's String data.
     */
    @Override
    public void lastTimeWatchAd(IBaseViewT<String> baseView) {
        mLoginModel.lastTimeWatchAd(new Observer<ResponseBean<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Records an ad view with match id, advertiser, duration and ratio, all kept in an Object map.
     * Success reports an empty string instead of data or message.
     */
    @Override
    public void watchAd(int guessEventMatchId, String advertiser, int viewingDuration, int exchangeRatio, IBaseViewT<Object> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("guessEventMatchId", guessEventMatchId);
        treeMap.put("advertiser", advertiser);
        treeMap.put("viewingDuration", viewingDuration);
        treeMap.put("exchangeRatio", exchangeRatio);
        mLoginModel.watchAd(treeMap,new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess("");
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void generateAvPullUrl(int matchId, IBaseViewT<String> baseView) {
        mLoginModel.generateAvPullUrl(matchId,new Observer<ResponseBean<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<String> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Records a function-use event. The three arguments go into the map in order under uid,
     * funcName and values, with the ints kept as Integers.
     */
    @Override
    public void funcRecord(int time, String code, int position, IBaseViewT<Object> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("uid", time);
        treeMap.put("funcName", code);
        treeMap.put("values", position);
        mLoginModel.funcRecord(treeMap,new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports an ad callback from seven strings, mapped by position to adId, osName, deviceId,
     * traceId, adCallbackType, callbackContent and timestamp. The AdBean overload below sends the
     * same keys to the same model method.
     */
    @Override
    public void uploadGroMore(String code, String codeMsg, String msg, String order, String orderDetail, String videoDuration, String adAppCustomData, IBaseViewT<Object> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("adId", code);
        treeMap.put("osName", codeMsg);
        treeMap.put("deviceId", msg);
        treeMap.put("traceId", order);
        treeMap.put("adCallbackType", orderDetail);
        treeMap.put("callbackContent", videoDuration);
        treeMap.put("timestamp", adAppCustomData);
        mLoginModel.uploadGroMore(treeMap,new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * AdBean form of uploadGroMore. Each bean field is copied under the key of the same name, so
     * both overloads produce maps with identical keys.
     */
    @Override
    public void uploadGroMore(AdBean adCallback, IBaseViewT<Object> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("adId", adCallback.adId);
        treeMap.put("osName", adCallback.osName);
        treeMap.put("deviceId", adCallback.deviceId);
        treeMap.put("traceId", adCallback.traceId);
        treeMap.put("adCallbackType", adCallback.adCallbackType);
        treeMap.put("callbackContent", adCallback.callbackContent);
        treeMap.put("timestamp", adCallback.timestamp);
        mLoginModel.uploadGroMore(treeMap,new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests an extra ad reward for a trace id. userId and rewardVal are stored as Integers, the
     * rest as Strings.
     */
    @Override
    public void adExtraReward(String traceId, int uid, int rewardVal, String rewardExplain, String adId, IBaseViewT<Object> baseView) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("traceId", traceId);
        treeMap.put("userId", uid);
        treeMap.put("rewardVal", rewardVal);
        treeMap.put("rewardExplain", rewardExplain);
        treeMap.put("adId", adId);
        mLoginModel.adExtraReward(treeMap,new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks the server whether migration applies and forwards the raw Object data.
     */
    @Override
    public void migrateCheck(IBaseViewT<Object> baseView) {
        mLoginModel.migrateCheck(new Observer<ResponseBean<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs the migration and forwards the resulting CacheUserBean. It follows the same 200 check
     * and network-error resource as the other per-call view methods, with no onFinish.
     */
    @Override
    public void migrateAction(IBaseViewT<CacheUserBean> baseView) {
        mLoginModel.migrateAction(new Observer<ResponseBean<CacheUserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<CacheUserBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    baseView.onsucess(responseBean.getData());
                } else {
                    baseView.onfailed(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
