package com.camera.ruler.distancefind.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The ad-id API. Its base URL is the system property {@code ads.api.url}; callbacks run on the
 * main thread.
 */
public interface ApiService {

    ApiService apiService = new Retrofit.Builder()
            .baseUrl(System.getProperty("ads.api.url", "http://127.0.0.1:8080/"))
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    /** The splash's ad ids: a JSON list of {"name", "ads_id"}. */
    @GET("ads")
    Call<List<AdsModel>> callAdsSplash();
}
