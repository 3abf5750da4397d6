/*
 * Builds a Retrofit client for the keyword suggestion endpoint and decodes its XML replies into
 * KeywordsBean. get creates the ReqApi once through getRetrofit and getOkHttpBuilder on the
 * eagerly created INSTANCE, and every later call returns that same proxy.
 */
package org.vd.dragon.search.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class XmlReq {


    /**
     * The system property dragon.suggest.url can override the base URL. It is read once, when the
     * class loads, and Retrofit requires it to end with a slash.
     */
    private static final String HOST = System.getProperty("dragon.suggest.url", "https://google.com/");
    /**
     * All timeouts are in seconds and are applied in getOkHttpBuilder: 15 to connect, and 20 each
     * for read and write.
     */
    private static final long CONNECTION_TIMEOUT = 15;
    private static final long READ_TIMEOUT = 20;
    private static final long WRITE_TIMEOUT = 20;

    private static volatile ReqApi iRequests;

    private static final XmlReq INSTANCE = new XmlReq();

    private XmlReq() {}

    /**
     * 单例模式
     */
    public static XmlReq getInstance() {
        return INSTANCE;
    }


    public static ReqApi get() {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // client is built, and the inner check keeps two racing threads from both building it.
        if (iRequests == null) {
            synchronized (XmlReq.class) {
                if (iRequests == null) {
                    iRequests = INSTANCE.getRetrofit();
                }
            }
        }
        return iRequests;
    }


    private ReqApi getRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(getOkHttpBuilder().build())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
        return retrofit.create(ReqApi.class);
    }

    private OkHttpClient.Builder getOkHttpBuilder() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

        return okHttpClientBuilder;
    }

    public interface ReqApi {

        /**
         * 获取关键字
         */
        @GET("complete/search")
        Call<KeywordsBean> search(@Query("output") String output,
                                  @Query("q") String key);
    }


}
