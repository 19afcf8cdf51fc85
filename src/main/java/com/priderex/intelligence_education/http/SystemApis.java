package com.priderex.intelligence_education.http;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The download of an update package (a full URL), streamed rather than held in memory.
 */
public interface SystemApis {
    @Streaming
    @GET
    Call<ResponseBody> downloadApk(@Url String url);
}
