/*
 * Wraps the IM SDK for a live-streaming room: it initializes the SDK, logs in one user and tracks
 * a single current group. It sends text, custom, praise, count and one-to-one payloads, and reads
 * or writes group info and group attributes. initIMAndLogin must succeed first, because it sets
 * mLoginSuccess, and that flag gates nearly every other public method. createGroup, joinGroup,
 * quitGroup and destroyGroup then record mGroupID, which the send, attribute and query methods
 * target. Incoming SDK events are decoded in listeners installed during initialization and
 * forwarded through IMMessageListener, which reposts each one to the main looper before calling
 * the app's CallBackIMMessageListener; unInitialize tears all of this down.
 */
package cn.dalrizo.live.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.dalrizo.live.bean.GroupCustomBean;
import cn.dalrizo.live.bean.LinkmicBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderex.common.Utils.LogUtils;
import com.zalbenex.beans.UserBean;
import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.FormatFlagsConversionMismatchException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2IMMessageMgr extends V2TIMSimpleMsgListener {
    private static final String TAG = "V2IMMessageMgr";
    // IM相关的

    private String mSelfUserID;
    /**
     * Profile and credentials captured by initIMAndLogin before any SDK work is posted. login
     * reads mSelfUserID and mSelfUserSig, and setUserInfo pushes the nickname and face URL once
     * login succeeds. mSelfUserID is also compared with toUserId to decide which incoming linkmic
     * group commands are meant for this user.
     */
    private String mSelfUserName;
    private String mSelfUserFaceUrl;
    private String mSelfUserSig;
    private Context mContext;
    private V2TIMSDKConfig mTIMSdkConfig;
    /**
     * Bound to the main looper in the constructor, so every posted SDK call and every forwarded
     * callback runs on the main thread. unInitialize sets it to null, after which
     * runOnHandlerThread only logs and drops the work.
     */
    private Handler mHandler;
    /**
     * The thread-switching wrapper created in the constructor with no app listener attached.
     * unInitialize sets it to null, which is why the SDK listeners below check it before each
     * forward.
     */
    private IMMessageListener mMessageListener;
    /**
     * Set to true only by a successful login and to false by a failed one. Most public methods
     * refuse to run while it is false, reporting error -1 instead.
     */
    private boolean mLoginSuccess = false;
    /**
     * The group every send, attribute and group-info method targets. It starts empty and is
     * overwritten on successful create, join, quit and destroy, and on createGroup error 10025.
     * Whichever of these calls finished last decides the target.
     */
    private String mGroupID = "";
    /**
     * Kept so that unInitialize can call clean() on it, which detaches the caller's callback so a
     * login result arriving late is not delivered.
     */
    private IMMessageLoginCallback mIMLoginListener;
    private static boolean mConnectSuccess =false;
    /**
     * Held in a field so the same instance can be removed on re-initialization and in
     * unInitialize; an anonymous listener that was not kept could not be unregistered.
     */
    V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener;
    /**
     * Uses the application context so the manager does not keep a shorter-lived context alive.
     * Creates the main-looper handler that later carries both outgoing SDK calls and incoming
     * events.
     */
    public V2IMMessageMgr(Context context) {
        mContext = context.getApplicationContext();
        mHandler = new Handler(mContext.getMainLooper());
        mMessageListener = new IMMessageListener(null);
    }

    /**
     * IM消息回调
     *
     * @param listener ：回调
     */
    public void setIMMessageListener(CallBackIMMessageListener listener) {
        // Only the wrapper's inner listener is replaced. Events forwarded before this call find a
        // null listener and are dropped, so the listener should be set before initIMAndLogin.
        mMessageListener.setListener(listener);
    }

    /**
     * 初始化IM，进行登录
     *
     * @param userId       ：用户ID
     * @param nickName     ：用户昵称
     * @param faceUrl      ：用户头像地址
     * @param userSig      ：用户sig
     * @param sdkAppId     ：应用ID
     * @param callback     ：回调
     */
    public void initIMAndLogin(final String userId, final String nickName, final String faceUrl,
                               final String userSig, final int sdkAppId, final Callback callback) {
        // Only the user ID and sig are required; nickname and face URL may be null. This failure
        // is reported synchronously, before anything is posted to the handler.
        if (null == userId || null == userSig) {
            mMessageListener.onDebugLog("参数错误，请检查 UserID， userSig 是否为空！");
            if (null != callback) callback.onError(-1, "参数错误");
            return;
        }
        // Stored before the runnable is posted, because login() inside the runnable reads these
        // fields rather than the parameters.
        mSelfUserID = userId;
        mSelfUserSig = userSig;
        mSelfUserName = nickName;
        mSelfUserFaceUrl = faceUrl;

        // The whole SDK setup is posted, so initIMAndLogin returns at once and the callback always
        // fires later on the main thread, even on success.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                mTIMSdkConfig = new V2TIMSDKConfig();
                // Connection events are forwarded as they arrive. Both onKickedOffline and
                // onUserSigExpired map to onForceOffline, so the app listener cannot tell them
                // apart. onDisconnected is never raised from here.
                V2TIMSDKListener v2TIMSDKListener = new V2TIMSDKListener() {
                    @Override
                    public void onConnecting() {
                        LogUtils.Companion.e("正在连接腾讯云");
                        if (null != mMessageListener) mMessageListener.onConnecting();
                    }

                    @Override
                    public void onConnectSuccess() {
                        LogUtils.Companion.e("连接腾讯云成功");
                        if (null != mMessageListener) mMessageListener.onConnectSuccess();
                    }

                    @Override
                    public void onConnectFailed(int code, String error) {
                        LogUtils.Companion.e("连接腾讯云失败" + code + " " + error);
                        if (null != mMessageListener) mMessageListener.onConnectFailed();
                    }

                    @Override
                    public void onKickedOffline() {
                        if(mMessageListener != null)
                            mMessageListener.onForceOffline();
                    }

                    @Override
                    public void onUserSigExpired() {
                        if(mMessageListener != null)
                            mMessageListener.onForceOffline();
                    }

                    @Override
                    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                        super.onSelfInfoUpdated(info);
                    }
                };
                // Only these events reach the app: member enter and leave, group dismissal,
                // notification changes and attribute changes. The other overrides just call the
                // base implementation.
                V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
                    @Override
                    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                        LogUtils.Companion.e("用户加入群"+memberList.get(0).getUserID());
                        if (null != mMessageListener)
                            mMessageListener.onGroupMemberEnter(groupID, memberList);
                    }

                    @Override
                    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                        if (null != mMessageListener)
                            mMessageListener.onGroupMemberExit(groupID, member);
                    }

                    @Override
                    public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                        super.onMemberInvited(groupID, opUser, memberList);
                    }

                    @Override
                    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                        super.onMemberKicked(groupID, opUser, memberList);
                    }

                    @Override
                    public void onMemberInfoChanged(String groupId, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                        LogUtils.Companion.e("群被禁言了");
                        super.onMemberInfoChanged(groupId, v2TIMGroupMemberChangeInfoList);
                    }

                    @Override
                    public void onGroupCreated(String groupID) {
                        super.onGroupCreated(groupID);
                    }

                    //接收群被解散消息
                    @Override
                    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                        printDebugLog(" 群被解散了 onNewMessage subType = %s", opUser.toString());
                        if (null != mMessageListener)
                            mMessageListener.onGroupDestroyed(groupID);
                    }

                    @Override
                    public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                        super.onGroupRecycled(groupID, opUser);
                    }

                    @Override
                    public void onGroupInfoChanged(String groupId, final List<V2TIMGroupChangeInfo> changeInfos) {
                        // Each change entry is checked on its own; only entries of the
                        // notification type are parsed, and one bad entry does not stop the loop.
                        for (int i = 0; i < changeInfos.size(); i++) {
                            // 监听群公告
                            LogUtils.Companion.e("群信息被修改--" + String.valueOf(i) + " 更改内容--" + new Gson().toJson(changeInfos));
                            V2TIMGroupChangeInfo GroupInfo = changeInfos.get(i);
                            if(GroupInfo.getType() == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION) {
                                LinkmicBean bean;
                                try {
                                    // The notification text is treated as a LinkmicBean JSON
                                    // payload. Text that is not JSON, or that lacks cmd or data,
                                    // is skipped by the continue statements rather than raising an
                                    // error.
                                    bean =  new Gson().fromJson(GroupInfo.getValue(), LinkmicBean.class);
                                } catch (Exception e) {
                                    continue;
                                }
                                if( bean == null || bean.cmd == null || bean.data == null) continue;

                                // Only the "groupnotification" command is acted on. The if/else
                                // simply forwards data.allowRequest: for example, allowRequest
                                // false calls onGroupNotification(false).
                                if (bean.cmd.equals("groupnotification")) {
                                    if(!bean.data.allowRequest){
                                        if (null != mMessageListener)
                                            mMessageListener.onGroupNotification(false);
                                    }else {
                                        if (null != mMessageListener)
                                            mMessageListener.onGroupNotification(true);
                                    }

                                }

                            }

                        }

                    }

                    @Override
                    public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason) {
                        super.onReceiveJoinApplication(groupID, member, opReason);
                    }

                    @Override
                    public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
                        super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason);
                    }

                    @Override
                    public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                        super.onGrantAdministrator(groupID, opUser, memberList);
                    }

                    @Override
                    public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                        super.onRevokeAdministrator(groupID, opUser, memberList);
                    }

                    @Override
                    public void onQuitFromGroup(String groupID) {
                        super.onQuitFromGroup(groupID);
                    }

                    @Override
                    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                        super.onReceiveRESTCustomData(groupID, customData);
                    }

                    @Override
                    public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
                        LogUtils.Companion.e("群属性修改"+new Gson().toJson(groupAttributeMap));
                        if(mMessageListener!=null){
                            mMessageListener.onGroupAttribute(groupAttributeMap);
                        }
                    }
                });

                // Before a new listener instance replaces the old one, the old instance is
                // unregistered, so calling initIMAndLogin twice does not leave two listeners
                // decoding every message.
                if (v2TIMAdvancedMsgListener != null) {
                    V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
                }
                v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
                    @Override
                    public void onRecvNewMessage(V2TIMMessage message) {
                        // The raw message type picks the branch. 1 is the one-to-one path and 2 is
                        // the group path; any other type falls to the empty default and is
                        // ignored.
                        switch (message.getMessage().getMessageType()){
                            case 1: // C2C 消息
                                LogUtils.Companion.e("开始解析C2C 消息");
                                if (message.getCustomElem() == null) break;
                                // The custom payload is read as the CommonJson envelope with
                                // untyped data, so Gson turns nested objects into maps and numbers
                                // into doubles. For example, data {"n":5} is re-serialized as
                                // {"n":5.0} when it is forwarded.
                                CommonJson common = new Gson().fromJson(new String(message.getCustomElem().getData()),
                                        new TypeToken<CommonJson<Object>>() {
                                        }.getType());
                                if (common == null || common.cmd == null) break;
                                // Three commands are recognized. "linkmic" must match exactly and
                                // passes the whole envelope as JSON. "CustomCmdMsg" and
                                // "notifyPusherChange" match ignoring case. Any other cmd is
                                // dropped.
                                if ("linkmic".equals(common.cmd)) {
                                    if (null != mMessageListener) mMessageListener.onC2CCustomMessage(message.getUserID(),common.cmd,new Gson().toJson(common));
                                }else if(common.cmd.equalsIgnoreCase("CustomCmdMsg")){
                                    // Although this message arrived one-to-one, it is reported as
                                    // a group custom message for the current mGroupID. Only the
                                    // re-serialized data part is passed, not the envelope.
                                    if (null != mMessageListener) mMessageListener.onGroupCustomMessage(mGroupID, message.getUserID(), new Gson().toJson(common.data));
                                }else if(common.cmd.equalsIgnoreCase("notifyPusherChange")){
                                    if (null != mMessageListener) mMessageListener.onPusherChanged();//主播状态改变
                                }
                                break;
                            case 2: // 群聊消息
                                LogUtils.Companion.e("开始解析 群聊 消息");
                                Gson gson = null;
                                // Group messages are split on the SDK's element type. Text goes
                                // through the first branch; custom messages are further split by
                                // how many base elements they carry.
                                switch(message.getElemType()){
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                        gson = new Gson();
                                        // The base element is round-tripped through Gson into a
                                        // TextElement to read its text. Only the first element is
                                        // read, and empty text is not forwarded at all.
                                        String content = gson.fromJson(gson.toJson(message.getMessage().getMessageBaseElements().get(0)), TextElement.class).getTextContent();
                                        LogUtils.Companion.e("普通文本信息--》解析完毕"+content);
                                        if (!content.isEmpty()) {
                                            // If building the arguments or forwarding throws, the
                                            // message is sent again with blank group ID, user ID
                                            // and avatar, keeping only the nickname and the text.
                                            try {
                                                if (null != mMessageListener) mMessageListener.onGroupTextMessage(message.getGroupID(), message.getUserID(),message.getMessage().getNickName(), message.getMessage().getFaceUrl(),content);
                                            } catch (Exception e) {
                                                if (null != mMessageListener) mMessageListener.onGroupTextMessage( " ", " ", message.getMessage().getNickName()," ", content);
                                            }
                                        }
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                        LogUtils.Companion.e("收到的消息是 自定义的 消息 ");
                                        // Exactly two elements is the shape built by
                                        // sendGroupTextMessage(userName, headPic, text): a
                                        // CommonJson<UserInfo> custom element followed by a text
                                        // element. The sender's name and avatar are read from the
                                        // payload, not from the SDK profile.
                                        if (message.getMessage().getMessageBaseElements().size() == 2){
                                            gson = new Gson();
                                            String HandlerTargetStr = "";
                                            UserInfo user = null;
                                            // Element order does not matter: the custom element
                                            // fills user and the text element fills
                                            // HandlerTargetStr. If two elements had the same type,
                                            // the later one would win.
                                            for (int i = 0; i < message.getMessage().getMessageBaseElements().size(); i++) {
                                                LogUtils.Companion.e("开始解析自定义第" + i + "条MessageBaseElement");
                                                if (message.getMessage().getMessageBaseElements().get(i).getElementType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                                    String customStr = new String(gson.fromJson(gson.toJson(message.getMessage().getMessageBaseElements().get(i)), CustomElement.class).getData());
                                                    user = gson.fromJson(gson.toJson(((CommonJson) gson.fromJson(customStr, new TypeToken<CommonJson<Object>>() {
                                                    }.getType())).data),UserInfo.class);
                                                }

                                                if (message.getMessage().getMessageBaseElements().get(i).getElementType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                                    HandlerTargetStr = gson.fromJson(gson.toJson(message.getMessage().getMessageBaseElements().get(i)), TextElement.class).getTextContent();
                                                }
                                            }
                                            LogUtils.Companion.e("自定义消息 解析完毕" + HandlerTargetStr+"   "+user.nickName);
                                            if (!HandlerTargetStr.isEmpty()){
                                                // Text containing "silence_all" is forwarded with
                                                // blank group ID, user ID and avatar, keeping only
                                                // the nickname taken from the payload.
                                                if(HandlerTargetStr.contains("silence_all")){
                                                    if (null != mMessageListener) mMessageListener.onGroupTextMessage(" ", " ",user.nickName," ", HandlerTargetStr);
                                                }else {
                                                    try {
                                                        LogUtils.Companion.e("没出错");
                                                        if (null != mMessageListener) mMessageListener.onGroupTextMessage(message.getGroupID(), message.getUserID(), user.nickName,user.headPic,HandlerTargetStr);
                                                    } catch (Exception e) {
                                                        if (null != mMessageListener){
                                                            LogUtils.Companion.e("出错了"+e.toString());
                                                            mMessageListener.onGroupTextMessage(" ", " ", user.nickName," ", HandlerTargetStr);
                                                        }
                                                    }
                                                }

                                            }
                                        }else{
                                            // Any other element count is read as a GroupCustomBean
                                            // command. The data of the last custom element is
                                            // used. If no custom element is present,
                                            // HandlerTargetStr stays empty and nothing is
                                            // forwarded.
                                            gson = new Gson();
                                            String HandlerTargetStr = "";
                                            GroupCustomBean mGroupCustomBean = new GroupCustomBean();
                                            for(int i = 0; i < message.getMessage().getMessageBaseElements().size(); i++){
                                                LogUtils.Companion.e("开始解析其他第" + i + "条MessageBaseElement");
                                                if(message.getMessage().getMessageBaseElements().get(i).getElementType()==V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                                                    HandlerTargetStr = new String( gson.fromJson( gson.toJson( message.getMessage().getMessageBaseElements().get(i)),CustomElement.class).getData());
                                                    mGroupCustomBean = gson.fromJson(HandlerTargetStr, GroupCustomBean.class);
                                                }
                                            }
                                            LogUtils.Companion.e("其他消息 解析完毕" + HandlerTargetStr);
                                            if (!HandlerTargetStr.isEmpty()){
                                                // The commands are checked in order: favor,
                                                // memberLeave, memberCount, then linkmic. The first
                                                // match wins, and unknown commands are dropped.
                                                if("favor".equals(mGroupCustomBean.command)){
                                                    mMessageListener.onPraiseMessage(message.getGroupID(),message.getMessage().getNickName());
                                                }else if("memberLeave".equals(mGroupCustomBean.command)){
                                                    if (null != mMessageListener){
                                                        // The leaving member is described from the sender's
                                                        // profile. Integer.valueOf needs a numeric sender ID
                                                        // and throws NumberFormatException otherwise. The
                                                        // message's user ID is passed as the first argument.
                                                        UserBean ub = new UserBean();
                                                        ub.setUserId(Integer.valueOf(message.getMessage().getSenderUserID()));
                                                        ub.setHeadPortrait(message.getMessage().getFaceUrl());
                                                        ub.setNickName(message.getMessage().getNickName());
                                                        if(null != mMessageListener) mMessageListener.onGroupMemberExit1(message.getUserID(),ub);
                                                    }
                                                }else if("memberCount".equals(mGroupCustomBean.command)){ //直播统计
                                                    // Fields are passed in the order total, online,
                                                    // likes. For example, sendGroupCustomMessage("12",
                                                    // "30", "5", streamId, cb) on one client arrives
                                                    // here as onMemberCountMessage(group, sender, "30",
                                                    // "12", "5").
                                                    if (null != mMessageListener) mMessageListener.onMemberCountMessage( message.getGroupID(), message.getUserID(),mGroupCustomBean.allMemberCount,mGroupCustomBean.onlineCount,mGroupCustomBean.likeCount);
                                                } else if (mGroupCustomBean.command != null && mGroupCustomBean.command.contains("linkmic")  && mSelfUserID.equals(mGroupCustomBean.toUserId)) { //自定义消息入口
                                                    UserBean ub = new UserBean();
                                                    ub.setUserId(Integer.valueOf(message.getMessage().getSenderUserID()));
                                                    ub.setHeadPortrait(message.getMessage().getFaceUrl());
                                                    ub.setNickName(message.getMessage().getNickName());
                                                    LogUtils.Companion.e(new Gson().toJson(ub));
                                                    if (null != mMessageListener) mMessageListener.onLinkmicMessage(message.getMessage().getClientTime(),message.getGroupID(), message.getUserID(),ub,mGroupCustomBean);
                                                }
                                            }
                                        }
                                        break;
                                }
                            break;
                            default:
                        }
                    }

                    // 收到 C2C 已读回执
                    @Override
                    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                        super.onRecvC2CReadReceipt(receiptList);
                    }

                    @Override
                    public void onRecvMessageRevoked(String msgID) {
                        super.onRecvMessageRevoked(msgID);
                    }

                    @Override
                    public void onRecvMessageModified(V2TIMMessage message) {
                        super.onRecvMessageModified(message);
                    }
                };




                // initSDK reports success as a boolean. On false, the listener is not registered,
                // login is not attempted and the caller gets error -1.
                boolean isSDKInit = V2TIMManager.getInstance().initSDK(
                        mContext, sdkAppId, mTIMSdkConfig, v2TIMSDKListener
                );

                if(isSDKInit) {
                    // Removing the instance before adding it means that a second add of the same
                    // instance does not register it twice.
                    V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
                    V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener);
                    // On success, both flags are set before the caller is notified, so the caller
                    // can start group calls from inside onSuccess. setUserInfo then runs as a
                    // separate request after that. A failure clears mLoginSuccess and replaces the
                    // SDK message with a fixed one.
                    login(new Callback() {
                        @Override
                        public void onError(int errId, String errMsg) {
                            printDebugLog("login failed: %s(%d)", errMsg, errId);
                            mLoginSuccess = false;
                            if (null != callback) callback.onError(errId, "IM登录失败");
                        }

                        @Override
                        public void onSuccess(Object... params) {
                            printDebugLog("login success");
                            mLoginSuccess = true;
                            mConnectSuccess =true;
                            if (null != callback) callback.onSuccess();
                            //设置用户信息
                            setUserInfo();
                        }
                    });
                } else {
                    printDebugLog("init failed");
                    if (null != callback) callback.onError(-1, "IM初始化失败");
                }
            }
        });
    }

    /**
     * Always posts, even when already on the main thread, so the work runs after the current call
     * stack returns. After unInitialize the handler is null and the runnable is discarded with a
     * log line.
     */
    public void runOnHandlerThread(Runnable runnable) {
        if (null != mHandler) mHandler.post(runnable);
        else LogUtils.Companion.e("runOnHandlerThread -> Handler == null");
    }



    /**
     * Teardown order matters: the message listener is removed and logout is issued while the SDK
     * is still initialized, and only then is unInitSDK called. Any exception from unInitSDK is
     * swallowed.
     */
    public  void unInitialize(){
        if(v2TIMAdvancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
        }
        logout(null);
        try {
            if (V2TIMManager.getInstance() != null) {
                V2TIMManager.getInstance().unInitSDK();
            }
        } catch (Exception ignored) {}
        // With the context and handler cleared, later posts are dropped. Clearing the wrapper's
        // inner listener also silences runnables that were queued but have not run yet.
        mContext= null;
        mHandler = null;
        if(mTIMSdkConfig != null){
            mTIMSdkConfig = null;
        }

        if(mIMLoginListener != null){
            mIMLoginListener.clean();
            mIMLoginListener = null;
        }

        if(mMessageListener != null){
            mMessageListener.setListener(null);
            mMessageListener = null;
        }

        if(v2TIMAdvancedMsgListener != null){
            v2TIMAdvancedMsgListener = null;
        }
    }
    /**
     * 创建群
     *
     * @param groupID      ：创建的群ID
     * @param groupType    ：群的类型
     * @param groupName    : 群名称
     * @param callback     : 回调接口
     */
    public void createGroup(final String groupID, final String groupType, final String groupName, final Callback callback) {
        // The login gate used by the group methods. The debug line goes through the wrapper, and
        // the caller gets -1 synchronously.
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("IM 没有初始化");
            if(null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // The SDK takes the type first, then the ID and the name. The result comes back on
                // whatever thread the SDK uses for callbacks.
                V2TIMManager.getInstance().createGroup(groupType, groupID, groupName, new V2TIMValueCallback<String>() {
                    @Override
                    public void onError(int errId, String errMsg) {
                        printDebugLog("创建群 {%s} 失败：%s(%d)", groupID, errMsg, errId);
                        // Error 10025 still records groupID as the current group, so later sends
                        // target it, even though the caller receives onError.
                        if (errId == 10025) mGroupID = groupID;
                        callback.onError(errId,errMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        printDebugLog("创建群 {%s} 成功", groupID);
                        mGroupID = groupID;
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * 加入群
     *
     * @param groupID  ：群 ID
     * @param callback :回调
     */
    public void joinGroup(final String groupID, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[joinGroup] IM 没有初始化");
            if(null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // mGroupID changes only on success. Error 10010 is shown as the room-dismissed
                // text; every other error passes the SDK message through unchanged.
                V2TIMManager.getInstance().joinGroup(groupID, "who care?", new V2TIMCallback() {
                    @Override
                    public void onError(int errId, String errMsg) {
                        printDebugLog("加入群 {%s} 失败:%s(%d)", groupID, errMsg, errId);
                        String showError = null;
                        if (10010 == errId) showError = "房间已解散";
                        else showError = errMsg;
                        callback.onError(errId, showError);
                    }

                    @Override
                    public void onSuccess() {
                        printDebugLog("加入群 {%s} 成功", groupID);
                        mGroupID = groupID;
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * 退出群
     *
     * @param groupID  ：群 ID
     * @param callback :回调
     */
    public void quitGroup(final String groupID, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[quitGroup] IM 没有初始化");
            if(null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        // Unlike its siblings, this call is not posted and runs on the caller's thread. Error
        // 10010, logged here as the group already being dismissed, is turned into success by
        // calling this callback's own onSuccess.
        V2TIMManager.getInstance().quitGroup(groupID, new V2TIMCallback() {
            @Override
            public void onError(int errId, String errMsg) {
                if (errId == 10010) {
                    printDebugLog("群 {%s} 已经解散了", groupID);
                    onSuccess();
                } else {
                    printDebugLog("退出群 {%s} 失败： %s(%d)", groupID, errMsg, errId);
                    callback.onError(errId, errMsg);
                }
            }

            @Override
            public void onSuccess() {
                printDebugLog("退出群 {%s} 成功", groupID);
                mGroupID = groupID;
                callback.onSuccess();
            }
        });
    }

    /**
     * 销毁群
     *
     * @param groupID  ：群 ID
     * @param callback ：回调
     */
    public void destroyGroup(final String groupID, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("IM 没有初始化");
            if(null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the group on the server. On success the dismissed ID is stored as
                // mGroupID, the same way create and join do.
                V2TIMManager.getInstance().dismissGroup(groupID, new V2TIMCallback() {
                    @Override
                    public void onError(int errId, String errMsg) {
                        printDebugLog("解散群 {%s} 失败：%s(%d)", groupID, errMsg, errId);
                        callback.onError(errId, errMsg);
                    }

                    @Override
                    public void onSuccess() {
                        printDebugLog("解散群 {%s} 成功", groupID);
                        mGroupID = groupID;
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * 发送群文本信息
     *
     * @param text     ：文本内容
     * @param callback : 回调接口
     */
    public void sendGroupTextMessage(final String userName,final String headPic,final String text, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[sendGroupTextMessage] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Builds a two-element message: first a custom element carrying the sender's
                // display data, for example
                // {"cmd":"CustomTextMsg","data":{"nickName":"Host","headPic":"h.png"}} in UTF-8,
                // then a text element with the message text.
                V2TIMMessage v2TIMMessage = null;
                try {
                    CommonJson<UserInfo> common = new CommonJson<>();
                    common.cmd = "CustomTextMsg";
                    common.data = new UserInfo();
                    common.data.nickName = userName;
                    common.data.headPic = headPic;
                    String listString = new Gson().toJson(common,new TypeToken<CommonJson<UserInfo>>(){}.getType());
                    v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(listString.getBytes("UTF-8"));
                    TextElement textElement = new TextElement();
                    textElement.setTextContent(text);
                    // The text element is appended after the custom element. The receiving
                    // two-element branch then matches the elements by type, not by position.
                    v2TIMMessage.getMessage().addElement(textElement);
                } catch (Exception e) {
                    // Any failure while building the message, such as an encoding error, ends the
                    // send with error -1 before anything reaches the network.
                    printDebugLog("[sendGroupTextMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (null != callback) callback.onError(-1, "发送群消息失败");
                    return;
                }
                // Sent to the current mGroupID with normal priority. The boolean argument is false
                // here, while sendC2CCustomMessage passes true.
                V2TIMManager.getMessageManager().sendMessage(
                        v2TIMMessage,
                        "",
                        mGroupID,
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                        false,
                        null,
                        new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                printDebugLog("[sendGroupTextMessage] 发送群消息成功");
                                if (null != callback) callback.onSuccess();
                            }

                            @Override
                            public void onError(int errId, String errMsg) {
                                printDebugLog("[sendGroupTextMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, errMsg, errId);
                                if (null != callback) callback.onError(errId, errMsg);
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
            }
        });
    }

    /**
     * The display-data payload shared by sender and receiver. The field names are the JSON keys,
     * so renaming a field breaks decoding on older peers.
     */
    private static final class UserInfo {
        String nickName;
        String headPic;
    }

    /**
     * The {cmd, data} envelope used by the one-to-one payloads and by the custom element of the
     * two-element group text. cmd selects the handler on the receiving side.
     */
    private static class CommonJson<T> {
        String cmd;
        T data;
    }

    /**
     * Sends plain text with no custom element. Receivers take the text branch and read name and
     * avatar from the SDK message profile instead of from a payload.
     */
    public void sendGroupTextMessage(final String text, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[sendGroupTextMessage] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        V2TIMManager.getInstance().sendGroupTextMessage(text, mGroupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                printDebugLog("[sendCustomMessage] 发送群自定义消息成功%s", text);
                if (null != callback) callback.onSuccess();
            }

            @Override
            public void onError(int errId, String errMsg) {
                printDebugLog("[sendCustomMessage] 发送群自定义消息失败: %s(%d)", errMsg, errId);
                if (null != callback) callback.onError(errId, errMsg);
            }
        });
    }

    /**
     * 发送群统计自定义信息
     *
     * @param onlinecount    ：在线人数
     * @param allMemberCount ：总人数
     * @param likeCount      ：点赞数
     * @param streamId       ：流ID
     * @param callback :回调
     */
    public void sendGroupCustomMessage(final String onlinecount, final String allMemberCount, final String likeCount, final String streamId,final Callback callback) {
        // Builds a memberCount command carrying online, total and like counts plus the stream ID.
        // On receipt it is dispatched to onMemberCountMessage, with the counts passed in the order
        // total, online, likes.
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[sendCustomMessage] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                String listString;
                byte[] customDataMsg;

                try {
                    GroupCustomBean mGroupCustomBean = new GroupCustomBean();
                    mGroupCustomBean.command = "memberCount";
                    mGroupCustomBean.onlineCount = onlinecount;
                    mGroupCustomBean.allMemberCount = allMemberCount;
                    mGroupCustomBean.likeCount = likeCount;
                    mGroupCustomBean.value = "100";
                    mGroupCustomBean.streamId = streamId;
                    listString = new Gson().toJson(mGroupCustomBean);
                    customDataMsg = listString.getBytes("UTF-8");

                } catch (Exception e) {
                    printDebugLog("[sendCustomMessage] 发送群自定义{%s}消息失败，组包异常");
                    if (null != callback) callback.onError(-1, "发送CC消息失败");
                    return;
                }
                // Sent to the current mGroupID as a single custom element, so receivers decode it
                // in the GroupCustomBean branch, not the two-element branch.
                V2TIMManager.getInstance().sendGroupCustomMessage(customDataMsg, mGroupID,V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        printDebugLog("[sendCustomMessage] 发送群自定义消息成功" + listString);
                        if (null != callback) callback.onSuccess();
                    }



                    @Override
                    public void onError(int errId, String errMsg) {
                        printDebugLog("[sendCustomMessage] 发送群自定义消息失败: %s(%d)", errMsg, errId);
                        if (null != callback) callback.onError(errId, errMsg);
                    }
                });


            }
        });
    }

        /**
         * 发送群自定义信息
         *
         * @param customData     ：自定义数据
         * @param callback :回调
         */
        public void sendGroupCustomMessage(final String customData, final Callback callback) {
            // The caller supplies the whole payload string, which is sent as-is in UTF-8. To be
            // acted on by receivers, it must parse as a GroupCustomBean with a known command.
            if (!mLoginSuccess) {
                mMessageListener.onDebugLog("[sendCustomMessage] IM 没有初始化");
                if (null != callback) callback.onError(-1, "IM 没有初始化");
                return;
            }

            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    byte[] customDataMsg = null;

                    try {
                        customDataMsg = customData.getBytes("UTF-8");
                    } catch (Exception e) {
                        printDebugLog("[sendCustomMessage] 发送群自定义{%s}消息失败，组包异常");
                        if (null != callback) callback.onError(-1, "发送CC消息失败");
                        return;
                    }
                    V2TIMManager.getInstance().sendGroupCustomMessage(customDataMsg, mGroupID,V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int i) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            printDebugLog("[sendCustomMessage] 发送群自定义消息成功" + customData);
                            if (null != callback) callback.onSuccess();
                        }



                        @Override
                        public void onError(int errId, String errMsg) {
                            printDebugLog("[sendCustomMessage] 发送群自定义消息失败: %s(%d)", errMsg, errId);
                            if (null != callback) callback.onError(errId, errMsg);
                        }
                    });


                }
            });
        }
    /**
     * 发送点赞信息
     *
     * @param callback :回调
     */
    public void sendPariseCustomMessage(final String id, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[sendCustomMessage] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                String listString;
                byte[] customDataMsg;
                try {

                    // Builds a favor command whose toUserId is the id parameter. Receivers report
                    // it through onPraiseMessage using the sender's nickname; toUserId is not
                    // checked for favor commands.
                    GroupCustomBean mGroupCustomBean = new GroupCustomBean();
                    mGroupCustomBean.command = "favor";
                    mGroupCustomBean.value = "101";
                    mGroupCustomBean.toUserId =id;
                    listString =new Gson().toJson(mGroupCustomBean);
                    customDataMsg = listString.getBytes("UTF-8");


                } catch (Exception e) {
                    printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败，组包异常");
                    if (null != callback) callback.onError(-1, "发送CC消息失败");
                    return;
                }

                // Uses low priority, unlike the other group sends, which use normal priority.
                V2TIMManager.getInstance().sendGroupCustomMessage(customDataMsg, mGroupID,V2TIMMessage.V2TIM_PRIORITY_LOW, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        printDebugLog("[sendCustomMessage] 发送点赞消息成功" + listString);
                        if (null != callback) callback.onSuccess();
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        printDebugLog("[sendCustomMessage] 发送点赞消息失败: %s(%d)", errMsg, errId);
                        if (null != callback) callback.onError(errId, errMsg);
                    }
                });

            }
        });
    }

    /**
     * 发送C2C自定义消息
     *
     * @param sendToUserID     ：发送给谁
     * @param customData       ：自定义数据
     * @param callback         ：回调
     */
    public void sendC2CCustomMessage(final String sendToUserID, final String customData,
                                     final Callback callback){
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[sendCustomMessage] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                V2TIMMessage v2TIMMessage = null;
                try {
                    // customData is sent unchanged as a custom element. The receiving one-to-one
                    // branch expects a CommonJson envelope with a cmd field and ignores anything
                    // else.
                    v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(customData.getBytes("UTF-8"));
                } catch (Exception e) {
                    printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败，组包异常", sendToUserID);
                    if (null != callback) callback.onError(-1, "发送CC消息失败");
                    return;
                }
                // Addressed to a single user rather than to a group. The boolean argument is true
                // here, while the group text send passes false.
                V2TIMManager.getMessageManager().sendMessage(
                        v2TIMMessage,
                        sendToUserID,
                        "",
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                        true,
                        null,
                        new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int i) {

                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                printDebugLog("[sendCustomMessage] 发送CC消息成功" + customData);
                                if (null != callback) {
                                   callback.onSuccess();
                                }
                            }

                            @Override
                            public void onError(int errId, String errMsg) {
                                printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败: %s(%d)", sendToUserID, errMsg, errId);
                                if (null != callback) callback.onError(errId, errMsg);
                            }
                        });
            }
        });
    }

    /**
     * 群公告设置
     *
     * @param groupId      ：群 ID
     * @param notification ：群公告内容
     * @param callback     :回调
     */
    public void setGroupNotification(final String groupId, final String notification, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }
        // The ID list is built before posting, so the request is for the groupId argument, not for
        // mGroupID.
        final List<String> list=new ArrayList<>();
        list.add(groupId);
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> data) {
                         // Read-modify-write: the current info of the first result is fetched, its
                         // notification is replaced and the whole info object is written back.
                         // Peers see the change through onGroupInfoChanged, which decodes
                         // notification text as a LinkmicBean.
                         V2TIMGroupInfo info = data.get(0).getGroupInfo();
                         info.setNotification(notification);
                        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                LogUtils.Companion.e("设置群公告成功");
                            }

                            @Override
                            public void onError(int errId, String errMsg) {
                                callback.onError(errId,errMsg);
                                LogUtils.Companion.e("设置群公告失败 code:" + errId + "|desc:" + errMsg);
                            }
                        });
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        LogUtils.Companion.e("获取群信息出错 code:" + errId + "|desc:" + errMsg);
                        if (null != callback) callback.onError(errId, errMsg);
                    }
                });
            }
        });
    }


    /**
     * 全部禁言
     *
     * @param callback :回调
     */
    public void setSilenceAll(final boolean isMute , final CallbackSilenceAll callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Unlike setGroupNotification, this method targets mGroupID as it stands when the
                // runnable runs, not when it is called.
                final List<String> list=new ArrayList<>();
                list.add(mGroupID);

                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> data) {
                    V2TIMGroupInfo info=data.get(0).getGroupInfo();
                    LogUtils.Companion.e("想设置的禁言状态"+ isMute);
                    // Only the all-muted flag is changed on the fetched info before it is written
                    // back. On success the callback gets the requested isMute value, boxed as a
                    // Boolean.
                    info.setAllMuted(isMute);
                    V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            callback.onSuccess(isMute);
                            LogUtils.Companion.e("设置禁言成功");
                        }

                        @Override
                        public void onError(int errId, String errMsg) {
                            callback.onError(errId,errMsg);
                            LogUtils.Companion.e("设置禁言失败 code:"+errId+"|desc:"+errMsg);
                        }
                    });
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        LogUtils.Companion.e("获取群信息出错 code:"+errId+"|desc:"+errMsg);
                        if (null != callback) callback.onError(errId, errMsg);
                    }
                });


            }
        });
    }

    /**
     * 全部禁言 服务器同步
     *
     * @param callback :回调
     */
    public void setAllMute(final int allmute, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
               // The state is stored as the group attribute "allMute" in string form; for example,
               // allmute 1 is written as "1". The other attribute keys are not part of this map.
               Map<String, String> attrMap = new HashMap<>();
               attrMap.put("allMute",""+allmute);
                V2TIMManager.getGroupManager().setGroupAttributes(mGroupID, attrMap, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        LogUtils.Companion.e("设置禁言状态成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("设置禁言状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });


            }
        });
    }

    /**
     * 设置全部群属性
     *
     * @param callback :回调
     */
    public void setGroupAttribute(final int linkmic ,final int allmute, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Writes all four room keys at once. The linkmic flag and the mute state are
                // stringified, and the name and avatar of the current link-mic participant are
                // reset to empty strings.
                Map<String, String> attrMap = new HashMap<>();
                attrMap.put("linkmic",linkmic+"");
                attrMap.put("linkmicerName", "");
                attrMap.put("linkmicerAvatar", "");
                attrMap.put("allMute",""+allmute);
                V2TIMManager.getGroupManager().setGroupAttributes(mGroupID, attrMap, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        LogUtils.Companion.e("全部--》设置群属性状态成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("全部--》设置群属性状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });


            }
        });
    }



    /**
     * 初始化群属性
     *
     * @param callback :回调
     */
    public void initGroupAttribute(final int linkmic ,final int allmute, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Same four keys and values as setGroupAttribute, but passed to
                // initGroupAttributes rather than setGroupAttributes.
                Map<String, String> attrMap = new HashMap<>();
                attrMap.put("linkmic",linkmic+"");
                attrMap.put("linkmicerName", "");
                attrMap.put("linkmicerAvatar", "");
                attrMap.put("allMute",""+allmute);
                V2TIMManager.getGroupManager().initGroupAttributes(mGroupID, attrMap, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        LogUtils.Companion.e("初始化群属性状态成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("初始化群属性状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });


            }
        });
    }


    /**
     * 设置连麦
     *
     * @param callback :回调
     */
    public void setLinkmic(final int linkmic , final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Only the linkmic key is in this map; the name, avatar and mute keys are not
                // included.
                Map<String, String> attrMap = new HashMap<>();
                attrMap.put("linkmic",linkmic+"");
                V2TIMManager.getGroupManager().setGroupAttributes(mGroupID, attrMap, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        LogUtils.Companion.e("设置连麦状态成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("设置连麦状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });


            }
        });
    }

    public void setLinkmicAudienceInfo(final int linkmic , final String linkmicerName, final String linkmicerAvatar, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Writes the name and avatar whatever the linkmic value is, unlike the
                // four-argument setLinkmic, which adds them only for linkmic 2.
                Map<String, String> attrMap = new HashMap<>();
                attrMap.put("linkmic",linkmic+"");
                attrMap.put("linkmicerName",linkmicerName);
                attrMap.put("linkmicerAvatar", linkmicerAvatar);
                V2TIMManager.getGroupManager().setGroupAttributes(mGroupID, attrMap, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        LogUtils.Companion.e("设置连麦状态成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("设置连麦状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });

            }
        });
    }

    /**
     * 设置连麦 并设置连麦者名字 和头像
     *
     * @param linkmic :是否连麦
     * @param linkmicerName :连麦名称
     * @param linkmicerAvatar :连麦头像
     *
     * @param callback :回调
     */
    public void setLinkmic(final int linkmic , final String linkmicerName, final String linkmicerAvatar, final Callback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> attrMap = new HashMap<>();
                attrMap.put("linkmic",linkmic+"");
                // Name and avatar are written only when linkmic equals 2. For any other value only
                // the linkmic key is sent, so previously stored name and avatar values are not
                // overwritten by this call.
                if (linkmic == 2){
                    attrMap.put("linkmicerName",linkmicerName);
                    attrMap.put("linkmicerAvatar", linkmicerAvatar);
                }
                V2TIMManager.getGroupManager().setGroupAttributes(mGroupID, attrMap, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        LogUtils.Companion.e("设置连麦状态成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("设置连麦状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });


            }
        });
    }



    /**
     * 查询群属性 (全部禁言 连麦状态 主播)
     *
     * @param callback :回调
     */
    public void getGroupAttributes(final AttributesCallback callback) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != callback) callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Passing null as the key list requests the group's attributes without filtering
                // by key, and the whole map is handed to the callback unchanged.
                V2TIMManager.getGroupManager().getGroupAttributes(mGroupID, null, new V2TIMValueCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        callback.onSuccess(data);
                        LogUtils.Companion.e("查询群属性成功");
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                        callback.onError(errId,errMsg);
                        LogUtils.Companion.e("设置连麦状态失败 code:"+errId+"|desc:"+errMsg);
                    }
                });


            }
        });
    }





    /**
     * 获取群信息 (群禁言的状态)
     *
     * @param mCallbackSilenceAll :回调
     */
    public void  queryIsSilenceAll(final CallbackSilenceAll mCallbackSilenceAll) {
        // This method has no login gate and is not posted, so it runs on the caller's thread. An
        // empty or null result is reported as not muted, that is, onSuccess(false).
        final List<String> list=new ArrayList<>();
        list.add(mGroupID);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> data) {
                if (data != null && !data.isEmpty()) {
                    mCallbackSilenceAll.onSuccess(data.get(0).getGroupInfo().isAllMuted());
                    LogUtils.Companion.e("获取群信息成功 当前禁言状态: " + data.get(0).getGroupInfo().isAllMuted());
                } else {
                    mCallbackSilenceAll.onSuccess(false);
                    LogUtils.Companion.e("获取群信息成功 但是没有群信息: " );
                }
            }

            @Override
            public void onError(int errId, String errMsg) {
                LogUtils.Companion.e("获取群信息失败: " + errMsg);
            }
        });
    }

    /**
     * 获取群公告
     *
     * @param mCallbackNotification :回调
     */
    public void  queryNotification(final CallbackNotification mCallbackNotification) {
        // Also runs without the login gate on the caller's thread. An empty notification or an
        // empty result gives onSuccess(false, null); otherwise it gives onSuccess(true, text).
        ArrayList<String> groupIDList = new ArrayList<>();
        groupIDList.add(mGroupID);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                if (groupResultList != null && !groupResultList.isEmpty()) {
                    if (groupResultList.get(0).getGroupInfo().getNotification().isEmpty() ){
                        LogUtils.Companion.d("获取群公告成功 但是群公告为空");
                        mCallbackNotification.onSuccess(false,null);
                    }else {
                        mCallbackNotification.onSuccess(true,groupResultList.get(0).getGroupInfo().getNotification());
                        LogUtils.Companion.e("获取群公告成功  公告内容如下: " + groupResultList.get(0).getGroupInfo().getNotification());

                    }
                } else {
                    LogUtils.Companion.d("获取群公告成功 但是群公告为空");
                    mCallbackNotification.onSuccess(false,null);
                }

            }
            @Override
            public void onError(int errId, String errMsg) {
                LogUtils.Companion.d("获取群公告出错 onError: " + errMsg);
            }
        });
    }




    /**
     * In the shown calls, value is always the Boolean mute state: the requested state from
     * setSilenceAll, or the server state from queryIsSilenceAll.
     */
    public interface CallbackSilenceAll {
        void onSuccess(Object value);
        void onError(int errId, String errMsg);
    }

    public interface CallbackNotification {
        void onSuccess(boolean hasNotification,String notification);
        void onError(int errId, String errMsg);
    }


    /******* 非公开方法 *******/
    private void login(Callback callback) {
        // Repeats the null check from initIMAndLogin because this method reads the stored fields,
        // not parameters.
        if (null == mSelfUserID || null == mSelfUserSig) {
            if (null != callback) {
                callback.onError(-1, "没有 UserId");
            }
            return;
        }
        Log.i(TAG, "start login: userId = " + mSelfUserID);
        long startTS = System.currentTimeMillis();
        // The wrapper records the start time so its success log can report the elapsed time. It is
        // stored in a field so that unInitialize can detach it.
        mIMLoginListener = new IMMessageLoginCallback(startTS, callback);
        V2TIMManager.getInstance().login(mSelfUserID, mSelfUserSig, mIMLoginListener);
    }

    private void logout( Callback callback) {
        // Logs out only while mLoginSuccess is true; otherwise nothing is sent to the SDK.
        if (!mLoginSuccess) return;
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Fetches this user's full profile, overwrites its face URL and nickname with the values
        // stored at login, and writes it back. A null or empty result stops the update silently,
        // and failures are only logged.
        List<String> list=new ArrayList<>();
        list.add(mSelfUserID);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserInfoList) {
                if(v2TIMUserInfoList==null) return;
                if (v2TIMUserInfoList.size()<=0) return;
                V2TIMUserFullInfo info=v2TIMUserInfoList.get(0);

                info.setFaceUrl(mSelfUserFaceUrl);
                info.setNickname(mSelfUserName);

                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                       LogUtils.Companion.e("设置用户信息成功 id-》");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.Companion.e("设置用户信息出错 id-》"+mSelfUserID+" 错误代码-》"+code +" 错误日志-》"+desc);
                    }
                });

            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.Companion.e("获取用户信息出错 id-》"+mSelfUserID+" 错误代码-》"+code +" 错误日志-》"+desc);
            }
        });
    }
    public void getOnlineNumber(CallbackNum num) {
        if (!mLoginSuccess) {
            mMessageListener.onDebugLog("[jionGroup] IM 没有初始化");
            if (null != num) num.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                        list.add(mGroupID);
                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> data) {
                    }

                    @Override
                    public void onError(int errId, String errMsg) {
                    }
                });


            }
        });
    }



    /**
     * Formats the message and then both logs it and forwards it to the app. For example, ("加入群
     * {%s} 失败:%s(%d)", "g1", "busy", 10010) becomes "加入群 {g1} 失败:busy(10010)", which the wrapper
     * delivers with the "[IM] " prefix. Only FormatFlagsConversionMismatchException is caught
     * here.
     */
    private void printDebugLog(String format, Object... params) {
        try {
            String log = String.format(format, params);
            LogUtils.Companion.e(log);
            if (null != mMessageListener) mMessageListener.onDebugLog(log);
        } catch (FormatFlagsConversionMismatchException e) {
            e.printStackTrace();
        }
    }

    public interface CallbackNum {
        void onSuccess(int number1, int number2);
        void onError(int code, String error);
    }

    // 对外开放的的回调，需要进行线程切换
    private class IMMessageListener implements CallBackIMMessageListener {

        /**
         * Sits between the SDK callbacks and the app listener. Each method posts a runnable to the
         * main looper, and the runnable reads this field when it runs, so setListener(null) also
         * suppresses events that are already queued.
         */
        private CallBackIMMessageListener listener;

        public IMMessageListener(CallBackIMMessageListener listener) {
            this.listener = listener;
        }

        public void setListener( CallBackIMMessageListener listener) {
            this.listener = listener;
        }

        /**
         * Every forwarding method follows this shape: post through runOnHandlerThread, then call
         * the app listener if one is set. After unInitialize nothing is posted at all.
         */
        @Override
        public void onConnecting() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onConnecting();
                }
            });
        }

        @Override
        public void onConnectSuccess() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onConnectSuccess();
                }
            });
        }

        @Override
        public void onConnectFailed() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onConnectFailed();
                }
            });
        }

        @Override
        public void onDisconnected() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onDisconnected();
                }
            });
        }

        @Override
        public void onPusherChanged(){
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onPusherChanged();
                }
            });
        }

        @Override
        public void onGroupDestroyed(final String groupID) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupDestroyed(groupID);
                }
            });
        }

        /**
         * Prefixes every debug line with "[IM] ", so lines from printDebugLog and from the login
         * gates can be told apart in the app's own log.
         */
        @Override
        public void onDebugLog(final String line) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onDebugLog("[IM] " + line);
                }
            });
        }

        @Override
        public void onGroupMemberEnter(final String groupID, final List<V2TIMGroupMemberInfo> users) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupMemberEnter(groupID, users);
                }
            });
        }

        @Override
        public void onGroupMemberExit(final String groupID, final V2TIMGroupMemberInfo users) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupMemberExit(groupID, users);
                }
            });
        }
        @Override
        public void onGroupMemberExit1(final String groupID, final UserBean users) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupMemberExit1(groupID, users);
                }
            });
        }

        @Override
        public void onForceOffline() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onForceOffline();
                }
            });
        }

        @Override
        public void onGroupNotification(final boolean allowMic) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupNotification(allowMic);
                }
            });
        }


        @Override
        public void onGroupAttribute(final Map<String, String> groupAttributeMap){
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupAttribute(groupAttributeMap);
                }
            });
        }
        /**
         * Logs the text inside the posted runnable, so the log line appears only once the main
         * thread actually delivers the message.
         */
        @Override
        public void onGroupTextMessage(final String groupID, final String userID, final String userName,final String userHeadPic, final String text) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.Companion.e("群消息 文本信息 "+text);
                    if (null != listener) listener.onGroupTextMessage(groupID, userID,userName,userHeadPic, text);
                }
            });
        }

        @Override
        public void onGroupCustomMessage(final String groupID, final String userID,final String content) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onGroupCustomMessage(groupID, userID,content);
                }
            });
        }

        @Override
        public void onPraiseMessage(final String groupID, final String userName) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onPraiseMessage(groupID, userName);
                }
            });
        }

        @Override
        public void onLinkmicMessage(final long ClientTime, final String groupID, final String userID , final UserBean mUserBean,final GroupCustomBean mBean) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onLinkmicMessage(ClientTime,groupID, userID,mUserBean,mBean);
                }
            });
        }

        @Override
        public void onMemberCountMessage(final String groupID, final String userID,final String allMemberCount, final String onlineCount, final String likeCount) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onMemberCountMessage(groupID, userID, allMemberCount,onlineCount, likeCount);
                }
            });
        }
        @Override
        public void onC2CCustomMessage(final String userId,final String cmd,final String content) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onC2CCustomMessage(userId,cmd,content);
                }
            });
        }
        @Override
        public void onC2CTextMessage(final String msgID, final V2TIMUserInfo sender, final String text) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) listener.onC2CTextMessage(msgID, sender, text);
                }
            });
        }
    }

    /**
     * Callbacks the app implements. Through the wrapper they are all invoked on the main thread.
     * For group text and member-exit events the IDs may arrive as single blanks when decoding fell
     * back.
     */
    public interface CallBackIMMessageListener {
        void onConnecting();

        void onConnectSuccess();

        void onConnectFailed();

        void onDisconnected();

        void onPusherChanged();

        void onGroupDestroyed(String groupID);

        void onDebugLog(String line);

        void onGroupMemberEnter(String groupID, List<V2TIMGroupMemberInfo> users);

        void onGroupMemberExit(String groupID, V2TIMGroupMemberInfo users);

        void onGroupMemberExit1(String groupID, UserBean users);

        void onForceOffline();

        void onGroupNotification(final boolean allowMic);


        void onGroupAttribute(final Map<String, String> groupAttributeMap);

        void onGroupTextMessage(String GroupID, String userID,String userName,String userHeadPic, String content);

        void onGroupCustomMessage(String GroupID, String userID,String content);

        void onPraiseMessage(String GroupID, String userName);

        /**
         * Receives the sender's client time, the group, the sender ID, a UserBean built from the
         * sender's profile and the decoded command bean. It is called only for linkmic commands
         * addressed to this user.
         */
        void onLinkmicMessage(long ClientTime, String GroupID, String userID,UserBean mUserBean,GroupCustomBean mBean);

        /**
         * Note the argument order: total members, then online count, then likes. This differs from
         * the order in which sendGroupCustomMessage takes them.
         */
        void onMemberCountMessage(String groupID, String userID,String allMemberCount, String onlineCount, String likeCount);

        void onC2CTextMessage(final String msgID, final V2TIMUserInfo sender, final String text);

        void onC2CCustomMessage(String userId, String cmd, String content);

    }

    private class IMMessageLoginCallback implements V2TIMCallback {
        /**
         * Adapts the SDK login result to the caller's Callback and logs the elapsed time. On
         * error, the SDK code and description pass through unchanged.
         */
        private long loginStartTS;
        private  Callback callback;

        public IMMessageLoginCallback(long ts,  Callback callback) {
            this.loginStartTS = ts;
            this.callback = callback;
        }

        /**
         * Clears the caller's callback so that a login result arriving after unInitialize is not
         * delivered.
         */
        public void clean() {
            loginStartTS = 0;
            callback = null;
        }

        @Override
        public void onSuccess() {
            // The elapsed time is computed in milliseconds and divided by 1000.0. For example, a
            // login that succeeds 1530 ms after the start is logged as "time cost 1.53 secs".
            printDebugLog("login success, time cost %.2f secs", (System.currentTimeMillis() - loginStartTS) / 1000.0);
            if (null != callback) callback.onSuccess();
        }

        @Override
        public void onError(int code, String desc) {
            if (null != callback) callback.onError(code, desc);
        }
    }

    public interface Callback {
        /**
         * Success is signalled through varargs, but every onSuccess call shown passes no
         * arguments. Errors carry either an SDK code or -1 for local failures.
         */
        void onSuccess(Object... args);

        void onError(int code, String errMsg);
    }

    public interface AttributesCallback {
        /**
         * Receives the full attribute map read back by getGroupAttributes.
         */
        void onSuccess(Map<String, String> attributes);

        void onError(int code, String errMsg);
    }


}
