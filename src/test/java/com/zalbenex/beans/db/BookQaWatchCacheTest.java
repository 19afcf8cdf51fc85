package com.zalbenex.beans.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priderex.common.Utils.CacheManager;
import com.solvoto.setting.vm.QaVMModel;
import com.zalbenex.beans.beanfcache.WatchTimeBean;
import com.zalbenex.beans.book.RecordBokBeanV2;
import com.zalbenex.beans.kotlin.BokCategoryBean;
import com.zalbenex.beans.kotlin.QaBean;
import com.zalbenex.beans.point.WatchVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Book lists and categories, Q&amp;A, watch time and watched-video points in the real AppDatabase,
 * through CacheManager (and, for Q&amp;A, the help screen's own view model).
 */
@RunWith(RobolectricTestRunner.class)
public class BookQaWatchCacheTest {
    private final CacheManager cache = CacheManager.ins;

    private static RecordBokBeanV2 book(int bookId, String name, ArrayList<String> covers) {
        return new RecordBokBeanV2("author", bookId, "cover", "isbn", name, "2020", "2020-01-01", "press",
                12, null, 1, "math", "catalog", "intro", 1, 0, 3, 1, 0, covers, 0, 5, 0, 99, 0);
    }

    @Test
    public void bookListsAreCachedPerTypeWithTheirCoversAndCategoriesAreReplaced() {
        cache.insertRecordBoksCache(Arrays.asList(book(1, "latest", new ArrayList<>(Arrays.asList("a.png", "b.png"))),
                book(2, "latest 2", null)), 0);
        cache.insertRecordBoksCache(Collections.singletonList(book(3, "hot", new ArrayList<>())), 1);
        cache.insertRecordBoksCache(Collections.singletonList(book(1, "latest again", null)), 0);

        List<RecordBokBeanV2> latest = cache.getRecordBokCache(0);
        assertEquals(1, latest.size());
        assertEquals("latest again", latest.get(0).getName());
        assertEquals(0, latest.get(0).getPersistentType());
        assertNull(latest.get(0).getCoverList());
        assertNull(latest.get(0).getGrade());
        assertEquals(Integer.valueOf(12), latest.get(0).getSubscriptionNumber());
        assertEquals(99, latest.get(0).getWatchNumber());
        RecordBokBeanV2 hot = cache.getRecordBokCache(1).get(0);
        assertEquals(1, hot.getPersistentType());
        assertTrue(hot.getCoverList().isEmpty());

        cache.insertRecordBoksCache(Collections.singletonList(book(4, "covers", new ArrayList<>(Arrays.asList("a.png", "b.png")))), 2);
        assertEquals(Arrays.asList("a.png", "b.png"), cache.getRecordBokCache(2).get(0).getCoverList());

        cache.insertBokCategoryCache(Arrays.asList(new BokCategoryBean("1", "math"), new BokCategoryBean("2", "art")));
        cache.insertBokCategoryCache(Collections.singletonList(new BokCategoryBean("3", "music")));
        assertEquals(Collections.singletonList(new BokCategoryBean("3", "music")), cache.getBokCategoryBeanCache());
    }

    /** Runs the main looper until the view model's list arrives from Room's query thread. */
    private static List<MultiItemEntity> awaitQuestions(QaVMModel model) throws InterruptedException {
        for (int i = 0; i < 500 && model.getR().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return model.getR().getValue();
    }

    @Test
    public void theHelpScreenModelShowsTheCachedQuestionsAsFrequentOrByType() throws InterruptedException {
        ArrayList<QaBean> qa = new ArrayList<>();
        qa.add(new QaBean(1, "how", "so", 0, 1, null, 1));
        qa.add(new QaBean(2, "why", "because", 3, 0, "qr", 1));
        qa.add(new QaBean(3, "what", "this", 3, 0, null, 1));
        cache.insertQaList(qa);
        // the service stores the same list at every start
        cache.insertQaList(qa);

        QaVMModel faq = new QaVMModel(RuntimeEnvironment.getApplication());
        faq.getFaqs();
        assertEquals(Collections.singletonList(qa.get(0)), awaitQuestions(faq));

        QaVMModel byType = new QaVMModel(RuntimeEnvironment.getApplication());
        byType.getQByType(3);
        List<MultiItemEntity> type3 = awaitQuestions(byType);
        assertEquals(Arrays.asList(qa.get(1), qa.get(2)), type3);
        assertEquals("qr", ((QaBean) type3.get(0)).getQa_qrcode());
    }

    @Test
    public void watchTimeGrowsUnderItsStartAndStaysListedUntilUploaded() {
        long start = System.currentTimeMillis() - 95_000;
        assertNull(cache.queryWatchTimeData(start));
        cache.updateWatchTime(start, "42");
        WatchTimeBean first = cache.queryWatchTimeData(start);
        assertEquals("42", first.getVideoId());
        assertEquals(0, first.getUploadFlag());
        assertTrue(first.getTimeSeconds() >= 95 && first.getTimeSeconds() < 100);

        long earlier = start - 100_000;
        cache.updateWatchTime(earlier, "7");
        cache.updateWatchTime(earlier, "7");
        assertTrue(cache.queryWatchTimeData(earlier).getTimeSeconds() >= 195);
        assertEquals(2, cache.queryWatchTimeDataList().size());

        cache.updateWatchTimeuploadFlag(start);
        assertEquals(1, cache.queryWatchTimeData(start).getUploadFlag());
        List<WatchTimeBean> notUploaded = cache.queryWatchTimeDataList();
        assertEquals(1, notUploaded.size());
        assertEquals(earlier, notUploaded.get(0).getTimeFlag());
    }

    private static WatchVideoBean point(String videoId, int duration) {
        WatchVideoBean p = new WatchVideoBean();
        p.setVideoId(videoId);
        p.setUserId(3);
        p.setDuration(duration);
        return p;
    }

    @Test
    public void watchedVideoPointsAreReportedOldestFirstUntilNoneIsLeft() {
        assertTrue(cache.getWatchVideo().toList().blockingGet().isEmpty());
        cache.insertWatchVideo(point("v1", 60));
        cache.insertWatchVideo(point("v2", 30));

        WatchVideoBean oldest = cache.getWatchVideo().blockingFirst();
        assertEquals("v1", oldest.getVideoId());
        assertEquals(3, oldest.getUserId());
        assertEquals(60, oldest.getDuration());
        cache.deleteWatchVideo(oldest.getId());
        assertEquals("v2", cache.getWatchVideo().blockingFirst().getVideoId());
        cache.deleteWatchVideo(cache.getWatchVideo().blockingFirst().getId());
        assertTrue(cache.getWatchVideo().toList().blockingGet().isEmpty());
    }
}
