/*
 * Standalone main that prints the MD5 hashes of two built APK files, a test build and a production
 * build, using FileUtils.getFileMD5 on fixed local paths.
 */
package com.priderex.intelligence_education.utils;

import com.priderex.common.Utils.FileUtils;

import java.io.File;

class TestUtils {



    public static void main(String[] args) {
        String testMd5 = FileUtils.getFileMD5(new File("/Users/developer/ZhiDianDemo/client/app/env_test/app-env_test.apk"));
        String prdMd5 = FileUtils.getFileMD5(new File("/Users/developer/ZhiDianDemo/client/app/env_prd/app-env_prd.apk"));
        System.out.println("智能教育-测试版：" + testMd5);
        System.out.println("智能教育-正式版：" + prdMd5);
    }
}
