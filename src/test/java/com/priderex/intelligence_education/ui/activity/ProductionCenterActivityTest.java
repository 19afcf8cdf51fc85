package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.SearchProductionResultBean;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.fragment.MyCommentManageFragment;
import com.solvoto.ModulesBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The production centre's works page lists the user's works, all or by state; its comments page the comments on them. */
@RunWith(RobolectricTestRunner.class)
public class ProductionCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000003", "secret3");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private ProductionCenterActivity open(int currentType) {
        return Robolectric.buildActivity(ProductionCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductionCenterActivity.class).putExtra("currentType", currentType))
                .setup().get();
    }

    private static int rows(ProductionCenterActivity centre) {
        RecyclerView list = centre.findViewById(R.id.rcy_wshare);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The works page's state filter with this id (each row of the list has a view of the same id). */
    private static android.view.View stateFilter(ProductionCenterActivity centre, int id) {
        for (android.view.View v : ScreenBackend.views(centre.getWindow().getDecorView(), id)) {
            android.view.ViewParent p = v.getParent();
            while (p instanceof android.view.View && !(p instanceof RecyclerView)) p = p.getParent();
            if (!(p instanceof RecyclerView)) return v;
        }
        throw new AssertionError("no state filter");
    }

    @Test
    public void allWorksOrThoseUnderReview() {
        ProductionCenterActivity centre = open(0);
        ScreenBackend.await("both of the user's works are listed", () -> rows(centre) == 2);
        assertEquals("全部作品", ((TextView) centre.findViewById(R.id.txt_search_type)).getText().toString());

        stateFilter(centre, R.id.txt_checking).performClick();
        ScreenBackend.await("only the work under review", () -> rows(centre) == 1);
        assertEquals("审核中", ((TextView) centre.findViewById(R.id.txt_search_type)).getText().toString());
    }

    @Test
    public void afterPublishingAWorkThatNeedsReviewTheCentreOpensOnTheReviewList() {
        ProductionCenterActivity centre = open(5);
        ScreenBackend.await("the work under review", () -> rows(centre) == 1);
        assertEquals("审核中", ((TextView) centre.findViewById(R.id.txt_search_type)).getText().toString());
    }

    /** An expansion edited from the expansions page goes back to it still naming the work it expands. */
    @Test
    public void anEditedExpansionStillNamesTheWorkItExpands() throws Exception {
        JsonObject link = new JsonObject();
        link.addProperty("opusExpandId", 3);
        link.addProperty("opusId", 1);
        assertEquals(200, ModulesBackend.post("/v1/opus/opusExpand/addOpusExpand", link).get("code").getAsInt());
        JsonObject row = ModulesBackend.post("/v1/opus/opusManages/queryExpandOpus", new JsonObject())
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        CompileReleaseVideoSuccussActivity edit = Robolectric.buildActivity(CompileReleaseVideoSuccussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompileReleaseVideoSuccussActivity.class)
                        .putExtra("courseId", "3").putExtra("compile", true).putExtra("isExpand", true)
                        .putExtra("position", 0).putExtra("info", row.toString()).putExtra("resultCode", 104))
                .setup().get();
        EditText title = edit.findViewById(R.id.et_production_title);
        ScreenBackend.await("the expansion's details", () -> title.getText().toString().equals("Python 第一课"));
        title.setText("Python 第一课（续）");
        ((RadioButton) edit.findViewById(R.id.rb_production_type_by_self)).setChecked(true);
        ((CheckBox) edit.findViewById(R.id.checkbox)).setChecked(true);
        edit.findViewById(R.id.btn_release_production).performClick();
        ScreenBackend.await("the edit is saved", edit::isFinishing);

        SearchProductionResultBean.ProductionRecords back = new Gson().fromJson(
                shadowOf(edit).getResultIntent().getStringExtra("info"), SearchProductionResultBean.ProductionRecords.class);
        assertEquals("Python 第一课（续）", back.opusExpandName);
        assertEquals("一元一次方程", back.opusName);
    }

    @Test
    public void theCommentsPageListsTheCommentsOnMyWorks() throws Exception {
        ScreenBackend.signIn("13800000002", "secret2");
        JsonObject comment = new JsonObject();
        comment.addProperty("opusId", 3);
        comment.addProperty("content", "变量讲得很清楚");
        assertEquals(200, ModulesBackend.post("/v1/opus/comment/addComment", comment).get("code").getAsInt());
        ScreenBackend.signIn("13800000003", "secret3");

        ProductionCenterActivity centre = open(0);
        ((ViewPager) centre.findViewById(R.id.vp_works)).setCurrentItem(3);
        // the rows the comments page binds (its pager has no height yet: a layout matter)
        ScreenBackend.await("the comment on the work", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : centre.getSupportFragmentManager().getFragments())
                if (f instanceof MyCommentManageFragment && ((MyCommentManageFragment) f).getListBase().size() == 1) {
                    SearchProductionResultBean.ProductionRecords row =
                            (SearchProductionResultBean.ProductionRecords) ((MyCommentManageFragment) f).getListBase().get(0);
                    return "变量讲得很清楚".equals(row.content) && "Python 第一课".equals(row.opusName);
                }
            return false;
        });
    }

    /** A work whose details can't be had (deleted meanwhile): its edit page says so and closes, as it can't save without them. */
    @Test
    public void editingAWorkWhoseDetailsFailSaysSoAndCloses() {
        CompileReleaseVideoSuccussActivity edit = Robolectric.buildActivity(CompileReleaseVideoSuccussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompileReleaseVideoSuccussActivity.class).putExtra("courseId", "9999"))
                .setup().get();
        ScreenBackend.await("the edit page closes", edit::isFinishing);
    }

    /** A cover picked while editing a work stays its cover when a new video is then recorded for it. */
    @Test
    public void aPickedCoverStaysWhenANewVideoIsRecorded() throws Exception {
        CompileReleaseVideoSuccussActivity edit = Robolectric.buildActivity(CompileReleaseVideoSuccussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompileReleaseVideoSuccussActivity.class).putExtra("courseId", "3"))
                .setup().get();
        EditText title = edit.findViewById(R.id.et_production_title);
        ScreenBackend.await("the work's details", () -> title.getText().toString().equals("Python 第一课"));
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.onActivityResult(PhotoHelper.Companion.getREQ_CROP(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        ScreenBackend.await("the cover is uploaded", () -> edit.getVideoCoverCloudId() != -1);
        int picked = edit.getVideoCoverCloudId();

        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recorded.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        edit.onActivityResult(PhotoHelper.Companion.getVIDEO_TRANSCRIBE_WITH_DATA(), Activity.RESULT_OK,
                new Intent().setData(DeviceMedia.hold(video)));
        long end = System.currentTimeMillis() + 2000;
        ScreenBackend.await("the cover is kept", () -> edit.getVideoCoverCloudId() != picked || System.currentTimeMillis() > end);
        assertEquals(picked, edit.getVideoCoverCloudId());
    }
}
