/*
 * Wraps a room server's HTTP API for one user's live-streaming session: logging in and out,
 * creating and destroying rooms, entering and leaving them, and fetching a room URL or IM data.
 * Every endpoint call except the heartbeats replaces the stored token whenever a response carries
 * a new one, so later calls send the newest value. Login success starts the V2 heartbeat, which
 * polls every 10 seconds and reports watcher counts, room destruction, kick-outs and bans through
 * Listener. The V3 heartbeat is started separately and reports to ListenerV3. Both heartbeats
 * share one Timer, so starting either one stops the other, and cancleHeartBeat stops both.
 */
package cn.dalrizo.live.service;

import cn.dalrizo.live.common.Constants;

import com.priderex.common.bean.LiveHeartBeatV3Bean;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.zalbenex.beans.LiveHeartBeatBean;
import com.zalbenex.beans.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Instances are keyed by user id and reached only through getInstance, so all callers for one user
 * share its token, room and heartbeat state.
 */
public class RoomService {
    /**
     * The V2 task now scheduled on timer; it is cleared to null only by cancleHeartBeat.
     */
    private HeartbeatV2Task hbTask;
    private HeartbeatV3Task hbTaskV3;
    /**
     * Filled lazily by getInstance; nothing in this class removes entries, so an instance stays
     * for the life of the process.
     */
    private static Map<String, RoomService> instanceMap = new HashMap<String, RoomService>();
    /**
     * Carries every login, logout and room request plus the deprecated heartbeat; the V2 and V3
     * heartbeats use OkhttpFactory clients instead.
     */
    private HttpService hs = new HttpService(Constants.URL_ROOM);
    private Listener listener;
    private ListenerV3 listenerv3;

    /**
     * The token is sent with each request and overwritten by any "token" value a successful
     * response returns; roomId is also read by the timer threads.
     */
    private String token, userId, roomId;
    /**
     * Boxed so exitRoom can clear it to null; the V2 heartbeat sends it through string
     * concatenation.
     */
    private Integer role = 0;

    /**
     * A single Timer serves both heartbeat versions; it is null only after cancleHeartBeat.
     */
    private Timer timer = new Timer();

    /**
     * @param role 0主播 1观众
     */
    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomId(String roomId){
        this.roomId = roomId;
    }

    private RoomService(String userId) {
        this.userId = userId;
    }

    /**
     * Creates the instance on the first request for a user id and returns the same object on every
     * later call.
     */
    public static RoomService getInstance(String userId) {
        RoomService inst = instanceMap.get(userId);
        if (inst == null) {
            inst = new RoomService(userId);
            instanceMap.put(userId, inst);
        }
        return inst;
    }


    public interface Callback {
        void onResult(int errno, String errmsg, Object rst);
    }

    /**
     * On success this also starts the V2 heartbeat, so room calls and heartbeats after login run
     * with the refreshed token.
     */
    public void login(final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        map.put("token", token);
        hs.request("user/login", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                // Code 100 is also accepted and passed to the callback as 0, so callers see one
                // success value.
                if (errno == 0 || 100 == errno) {
                    errno = 0;
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                    // Restarts the heartbeat on every successful login, so repeated logins do not
                    // stack several timers.
                    resetHearBeat();
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    /**
     * Runs on the Timer thread every 10 seconds; the request runs on a new thread and the result
     * is handled on the Android main thread, so listener callbacks run on the UI thread.
     */
    class HeartbeatV2Task extends TimerTask {

        @Override
        public void run() {
            try{
                // A client is built on each tick, and roomId and role are read at that moment, so
                // changes made by enterRoom or setRoomId apply from the next tick.
                OkhttpFactory.create("release", IntelligenceEduApiV2.class).mLuxgenApiServiceV2.heartBeat(roomId,role+"")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBean<LiveHeartBeatBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            // 200: watcher stats, 112: room destroyed, 801: kicked out, 113: live banned
                            @Override
                            public void onNext(ResponseBean<LiveHeartBeatBean> data) {
                                // Each code is checked on its own; any other code, such as 500,
                                // reaches no listener method.
                                if(data.getCode()==200 && listener != null){
                                    listener.onWatcherNumUpd(data.getData().getInAllNumber(),data.getData().getPraiseCount());
                                }
                                if(112 == data.getCode() && listener!=null){
                                    listener.onRoomDestroy(roomId);
                                }
                                if(801 == data.getCode() && listener!=null){
                                    listener.onUserKickout(userId);
                                }
                                if(113 == data.getCode() && listener!=null){
                                    listener.onLiveBan(data.getMsg());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse failures are only logged; the listener is not
                                // told, and the next tick simply tries again.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Polls room information for the V3 API and passes either the data or an error message to
     * listenerv3 on the main thread.
     */
    class HeartbeatV3Task extends TimerTask{

        @Override
        public void run() {
            try{
                // This local map shadows the hs field; a TreeMap keeps the parameters sorted by
                // key, so "roomId" always comes before "uid".
                TreeMap<String,String> hs = new TreeMap<String, String>();
                hs.put("roomId", roomId);
                hs.put("uid", userId);
                OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2.heartBeat(hs)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBean<LiveHeartBeatV3Bean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBean<LiveHeartBeatV3Bean> data) {
                                // Any code other than 200 is reported to listenerv3 as an error
                                // carrying the server's message.
                                if(data.getCode()==200){
                                    if(listenerv3 != null){
                                        listenerv3.onRoomInfo(data.getData());
                                    }
                                }else{
                                    if(listenerv3 != null){
                                        listenerv3.onError(data.getMsg());
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport failures are reported with a fixed message instead of
                                // the exception text.
                                if(listenerv3 != null){
                                    listenerv3.onError("请求直播间心跳出错");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The older heartbeat goes through HttpService, sends token, userId, roomId and role, and
     * refreshes the token from the response.
     */
    @Deprecated
    class HeartbeatTask extends TimerTask {

        @Override
        public void run() {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("userId", userId);
                map.put("roomId", roomId);
                map.put("role", role);

                hs.request("stat/heartbeat", map, new HttpService.OnResponseCallback() {
                    @Override
                    public void onResponse(int errno, String errmsg, Map rst) {
                        // A token is taken even when errno is nonzero, unlike the endpoint calls,
                        // which refresh it only on success.
                        String alst = rst == null ? null : (String) rst.get("token");
                        if(listener!=null){
                            // lookerNumber is read as a Double; for example 12.0 becomes 12. A
                            // missing value or missing response reports 0 watchers.
                            int iAllnumber = rst != null && rst.get("lookerNumber") != null ?
                                    ((Double)rst.get("lookerNumber")).intValue() : 0;
                            listener.onWatcherNumUpd(iAllnumber,0);
                        }
                        if (alst != null) {
                            token = alst;
                        }

                        if (112 == errno && listener != null) {
                            listener.onRoomDestroy(roomId);
                        }

                        if (801 == errno && listener != null) {
                            listener.onUserKickout(userId);
                        }
                    }
                });
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Stops the current timer and V2 task, then schedules a fresh V2 heartbeat; any running V3
     * heartbeat is stopped as well because the timer is shared.
     */
    public void resetHearBeat(){
        if(timer!=null){
            timer.cancel();
        }
        if(hbTask!=null)
            hbTask.cancel();
        // A cancelled java.util.Timer cannot take new tasks, so a new one is created on each
        // reset.
        timer = new Timer();
        // A TimerTask cannot be scheduled twice, so each reset needs a new instance.
        hbTask = new HeartbeatV2Task();
        // First tick after 10000 ms, then every 10000 ms. With fixed-rate scheduling, ticks
        // delayed by a busy thread run back to back to catch up.
        timer.scheduleAtFixedRate(hbTask,10 * 1000,10 * 1000);
    }

    /**
     * Same reset pattern for V3. Cancelling the shared timer here also stops a running V2
     * heartbeat, though hbTask keeps its old value until the next reset or cancel.
     */
    public void resetHearBeatV3(){
        if(timer!=null){
            timer.cancel();
        }
        if(hbTaskV3!=null)
            hbTaskV3.cancel();
        timer = new Timer();
        hbTaskV3 = new HeartbeatV3Task();
        // Starts after 500 ms, so room info arrives almost at once, then repeats every 10 seconds.
        timer.scheduleAtFixedRate(hbTaskV3,500,10 * 1000);
    }

    /**
     * Logging out does not stop the heartbeat; callers must call cancleHeartBeat for that.
     */
    public void logout(final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        hs.request("user/logout", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    /**
     * Stops both heartbeats and nulls every reference; a later resetHearBeat or resetHearBeatV3
     * creates a new timer, so they can be called again afterward.
     */
    public void cancleHeartBeat() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(hbTask != null){
            hbTask.cancel();
            hbTask = null;
        }
        if(hbTaskV3 != null){
            hbTaskV3.cancel();
            hbTaskV3 = null;
        }
    }

    /**
     * Code 110 is accepted as success and reported to the callback as 0.
     */
    public void createRoom(String roomId, final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        map.put("token", token);
        hs.request("room/create", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0 || 110 == errno) {
                    errno = 0;
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    /**
     * The token is updated only when errno is 0; the callback gets the raw errno and result in
     * every case.
     */
    public void destroyRoom(String roomId, final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        map.put("token", token);
        hs.request("room/destroy", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }

        });
    }

    /**
     * Only on success, with code 120 also accepted, are the room id and anchor role 0 stored for
     * the heartbeat, and errno is normalised to 0.
     */
    public void enterRoomAsAnchor(final String roomId, final Callback callback) {
        // Needed because the roomId parameter shadows the field inside the callback, so the field
        // is assigned through self.
        final RoomService self = this;
        Map<String, Serializable> map = new HashMap<>();
        map.put("id", roomId);
        map.put("role", 0);
        map.put("token", token);
        hs.request("room/enter", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0 || 120 == errno) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                    self.roomId = roomId;
                    self.role = 0;
                    errno = 0;
                }

                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    /**
     * Same as enterRoomAsAnchor, but with role 1 and an immediate watcher-count update from the
     * enter response.
     */
    public void enterRoomAsAudiance(final String roomId, final Callback callback) {
        final RoomService self = this;
        Map<String, Serializable> map = new HashMap<>();
        map.put("id", roomId);
        map.put("role", 1);
        map.put("token", token);
        hs.request("room/enter", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                // The watcher count is reported before errno is checked, so a failed entry reports
                // 0 when the response has no lookerNumber.
                if (listener != null) {
                    int iAllnumber = rst != null && rst.get("lookerNumber") != null ?
                            ((Double)rst.get("lookerNumber")).intValue() : 0;
                    listener.onWatcherNumUpd(iAllnumber,0);
                }
                if (errno == 0 || 120 == errno) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                    self.roomId = roomId;
                    self.role = 1;
                    errno = 0;
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }

        });
    }

    /**
     * Room id and role are cleared whatever errno the server returns, so later heartbeats no
     * longer carry the old room.
     */
    public void exitRoom(final String roomId, final Callback callback) {
        final RoomService self = this;
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        map.put("token", token);
        hs.request("room/exit", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                }
                self.roomId = null;
                self.role = null;
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    /**
     * Sends the room id and token, refreshes the token on success and passes the raw result to the
     * callback for the caller to read.
     */
    public void roomUrl(final String roomId, final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        map.put("token", token);
        hs.request("room/url", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    /**
     * Only the token is sent to user/im; the result map goes to the callback unchanged.
     */
    public void roomIm(final String roomId, final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        hs.request("user/im", map, new HttpService.OnResponseCallback() {
            @Override
            public void onResponse(int errno, String errmsg, Map rst) {
                if (errno == 0) {
                    String alst = rst == null ? null : (String) rst.get("token");
                    if (alst != null) {
                        token = alst;
                    }
                }
                if (callback != null) {
                    callback.onResult(errno, errmsg, rst);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListenerv3(ListenerV3 listenerv3) {
        this.listenerv3 = listenerv3;
    }

    /**
     * Events from the V2 and deprecated heartbeats and from audience entry; watcher updates and
     * heartbeat events arrive on the main thread.
     */
    public interface Listener {
        void onRoomDestroy(String roomId);

        void onUserEnterRoom(String userId);

        void onUserExitRoom(String userId);

        void onUserKickout(String userId);

        void onWatcherNumUpd(int watcherNum, int praise);
        void onLiveBan(String msg);

    }

    /**
     * Receives V3 heartbeat results: room data when the code is 200, otherwise an error message.
     */
    public interface ListenerV3 {
        void onRoomInfo(LiveHeartBeatV3Bean liveHeartBeatBean);
        void onError(String msg);
        void onOver();

    }

}
