package com.priderex.common.videoupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Publishing a video: the bytes go up with progress and the result names the cloud copy; a missing file is refused. */
@RunWith(RobolectricTestRunner.class)
public class TXUGCPublishTest {
    @Test
    public void uploadsWithProgressAndRefusesAMissingFile() throws Exception {
        byte[] bytes = new byte[200 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "works.mp4");
        Files.write(video.toPath(), bytes);

        List<long[]> progress = new ArrayList<>();
        TXUGCPublishTypeDef.TXPublishResult[] result = new TXUGCPublishTypeDef.TXPublishResult[1];
        TXUGCPublish publish = new TXUGCPublish(RuntimeEnvironment.getApplication(), "independence_android");
        publish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                progress.add(new long[]{uploadBytes, totalBytes});
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult r) {
                result[0] = r;
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.videoPath = video.getPath();
        param.signature = "sig-from-backend";
        publish.publishVideo(param);
        awaitResult(result);

        assertEquals(result[0].descMsg, 0, result[0].retCode);
        assertNotNull(result[0].videoId);
        assertArrayEquals(bytes, Files.readAllBytes(new File(Uri.parse(result[0].videoURL).getPath()).toPath()));
        long[] last = progress.get(progress.size() - 1);
        assertEquals(bytes.length, last[0]);
        assertEquals(bytes.length, last[1]);
        assertTrue("reported along the way", progress.size() > 2);

        result[0] = null;
        param.videoPath = new File(video.getParent(), "gone.mp4").getPath();
        publish.publishVideo(param);
        awaitResult(result);
        assertEquals(TXUGCPublish.ERR_VIDEO_PATH, result[0].retCode);
    }

    /** The upload answers from its own thread through the main looper: run the looper until the result is in. */
    private static void awaitResult(Object[] result) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        while (result[0] == null) {
            if (System.nanoTime() > end) {
                throw new AssertionError("no publish result within 5 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
