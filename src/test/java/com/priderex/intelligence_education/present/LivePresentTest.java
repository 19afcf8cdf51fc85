package com.priderex.intelligence_education.present;

import androidx.activity.ComponentActivity;

import com.priderex.common.Utils.CacheManager;
import com.priderex.common.bean.CommentRecordNewBean;
import com.priderex.common.bean.LiveDataListV3Bean;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.bean.ProductionDetailBean;
import com.priderex.common.bean.UploadProductionBean;
import com.priderex.intelligence_education.contract.IBaseView;
import com.priderex.intelligence_education.contract.PersonalContract;
import com.zalbenex.beans.CareChooseVideoListBean;
import com.zalbenex.beans.SingleVideoBean;
import com.zalbenex.beans.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Works and live rooms through LivePresent and LiveModel (works are posted through PersonalPresent) to the
 * backend stand-in and back to the screen's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePresentTest {
    private LivePresent live;
    private PersonalPresent personal;

    static class View implements IBaseView {
        Object value;
        String failed;

        @Override public void clearRequest() { }
        @Override public void onsucess(Object obj) { value = obj; }
        @Override public void onfailed(String msg) { failed = msg; }

        boolean answered() { return value != null || failed != null; }
    }

    /** The stored session outlives the test (SpUtil is one store per process): sign out. */
    @After
    public void signOut() {
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ComponentActivity screen = TestBackend.screen();
        live = new LivePresent(screen);
        live.setLifeCycleOwner(screen);
        personal = new PersonalPresent(null);
        personal.setLifeCycleOwner(screen);
    }

    private void signIn(String phone, String password) {
        UserBean[] user = new UserBean[1];
        personal.loginV5("", password, phone, "", 2, new PersonalContract.ILoginV5CallBack() {
            @Override public void LoginonSucess(Object obj) { user[0] = (UserBean) obj; }
            @Override public void Loginonfailed(String msg) { }
            @Override public void LoginonAccountFrozen() { }
            @Override public void LoginonFailedByNum() { }
            @Override public void onsucess(Object obj) { }
            @Override public void onfailed(String msg) { }
        });
        TestBackend.await(() -> user[0] != null);
        TestBackend.keep(user[0]);
    }

    private List<String> chosenVideos(int page) {
        PersonalPresentTest.Result<CareChooseVideoListBean> result = new PersonalPresentTest.Result<>();
        live.getCareChooseVideos(page, 2, result);
        TestBackend.await(result::answered);
        List<String> titles = new ArrayList<>();
        for (SingleVideoBean v : result.value.getRecords()) titles.add(v.getTitle());
        return titles;
    }

    private ProductionDetailBean work(int id) {
        PersonalPresentTest.Result<ProductionDetailBean> result = new PersonalPresentTest.Result<>();
        live.queryOpusByOpusId(String.valueOf(id), result);
        TestBackend.await(result::answered);
        assertNull(result.failed);
        return result.value;
    }

    /** A catalogue entry's time is in ms, within the work's length (一元一次方程, 36 s). */
    @Test
    public void aCatalogueEntryIsTimedInMillisecondsWithinTheWork() {
        signIn("13800000002", "secret2");
        assertEquals("创建成功", catalogue(33_000)[0]);
        assertEquals("时间节点超出视频时长", catalogue(37_000)[1]);
    }

    /** Adds a catalogue entry to work 1 at the given ms: what came back, [success, failure]. */
    private String[] catalogue(int timeNode) {
        String[] answer = new String[2];
        live.addCatalog("1", "检验", timeNode, 0, new com.priderex.intelligence_education.contract.IUpdateBaseView<Object>() {
            @Override public void clearRequest(String msg) { answer[1] = msg; }
            @Override public void onsucess(Object obj) { answer[0] = String.valueOf(obj); }
            @Override public void onfailed(String msg) { answer[1] = msg; }
        });
        TestBackend.await(() -> answer[0] != null || answer[1] != null);
        return answer;
    }

    @Test
    public void publishedWorksComeInPages() {
        assertEquals(List.of("二元一次方程组", "一元一次方程"), chosenVideos(1));
        assertEquals("the work under review is not listed", List.of("Python 第一课"), chosenVideos(2));
        assertEquals(List.of(), chosenVideos(3));
    }

    @Test
    public void aPostedWorkIsShownCommentedAndLiked() throws Exception {
        View anonymous = new View();
        live.addCommentVideoV1("1", "写得好", anonymous);
        TestBackend.await(anonymous::answered);
        assertEquals("signing in comes first", "请先登录", anonymous.failed);

        signIn("13800000002", "secret2");
        File cover = File.createTempFile("cover", ".png");
        cover.deleteOnExit();
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        String[] uploaded = new String[1];
        personal.upLoadFileV1(cover, new PersonalContract.IUploadFileBack() {
            @Override public void uploadFileSuccess(String msg, String absolutePath) { uploaded[0] = msg; }
            @Override public void uploadFileFailed(String msg) { uploaded[0] = "failed: " + msg; }
            @Override public void onsucess(Object obj) { }
            @Override public void onfailed(String msg) { }
        });
        TestBackend.await(() -> uploaded[0] != null);

        UploadProductionBean bean = new UploadProductionBean();
        bean.videoCoverCloudId = Integer.parseInt(uploaded[0]);
        bean.name = "分数的加法";
        bean.introduce = "通分";
        bean.playUrl = "/videos/new.mp4";
        bean.fileID = "f-new";
        bean.sortId = 1;
        bean.duration = 90;
        PersonalPresentTest.Result<Integer> posted = new PersonalPresentTest.Result<>();
        personal.uploadProduction(bean, posted);
        TestBackend.await(posted::answered);
        int id = posted.value;
        assertEquals("分数的加法", work(id).opusName);
        assertTrue("the uploaded cover is the work's cover", work(id).imgUrl.endsWith(cover.getName()));
        assertEquals("a new work comes after the watched ones", List.of("Python 第一课", "分数的加法"), chosenVideos(2));

        View comment = new View();
        live.addCommentVideoV1(String.valueOf(id), "讲得清楚", comment);
        TestBackend.await(comment::answered);
        assertNull(comment.failed);
        View comments = new View();
        live.getCommentsVideoV1(String.valueOf(id), 1, 10, 0, 0, comments);
        TestBackend.await(comments::answered);
        CommentRecordNewBean page = (CommentRecordNewBean) comments.value;
        assertEquals(1, page.records.size());
        assertEquals(1, work(id).commentOpusCount);

        PersonalPresentTest.Result<Object> like = new PersonalPresentTest.Result<>();
        live.userLike(String.valueOf(id), 0, like);
        TestBackend.await(like::answered);
        live.userLike(String.valueOf(id), 0, like = new PersonalPresentTest.Result<>());
        TestBackend.await(like::answered);
        ProductionDetailBean liked = work(id);
        assertEquals("liked (state 0), once however often it is sent", 0, liked.likeOpusState);
        assertEquals(1, liked.likeOpusCount);
        live.userLike(String.valueOf(id), 2, like = new PersonalPresentTest.Result<>());
        TestBackend.await(like::answered);
        assertEquals(0, work(id).likeOpusCount);
        assertEquals(1, work(id).likeOpusState);
    }

    /** A viewing's time kept on the phone goes up once; once the server took it, it is not sent again. */
    @Test
    public void anUploadedWatchRecordIsNotSentAgain() {
        long start = System.currentTimeMillis() - 95_000;
        live.upLoadWatchTimeLocal(start, "1");
        int watched = work(1).watchOpusCount;

        live.upLoadWatchTime("1", start);
        TestBackend.await(() -> CacheManager.getIns().queryWatchTimeData(start).getUploadFlag() == 1);
        live.upLoadWatchTimeLocalNotUpload();
        live.upLoadWatchTime("1", start);
        assertEquals(watched + 1, work(1).watchOpusCount);
    }

    @Test
    public void roomsOnAirAndBookedAreListedApart() {
        PersonalPresentTest.Result<LiveDataListV3Bean> onAir = new PersonalPresentTest.Result<>();
        live.searchLiveListV3(1, 10, -1, 1, onAir);
        TestBackend.await(onAir::answered);
        assertEquals(1, onAir.value.roomAndRecordInfo.size());
        LiveRoomInfoV3Bean room = onAir.value.roomAndRecordInfo.get(0);
        assertEquals("Python 答疑", room.liveTitle);
        assertEquals("张主播", room.nickName);
        assertTrue(room.linkMic);
        assertNull("viewers never see the push address", room.pushUrl);

        PersonalPresentTest.Result<LiveDataListV3Bean> booked = new PersonalPresentTest.Result<>();
        live.searchLiveListV3(1, 10, -1, 0, booked);
        TestBackend.await(booked::answered);
        assertEquals(0, booked.value.roomAndRecordInfo.size());
        assertNotNull(room.pullUrl);
    }
}
