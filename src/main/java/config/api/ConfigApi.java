/*
 * Declares the Retrofit endpoint that fetches an app configuration by code as a suspending call
 * yielding ApiRes wrapping AppConfig.
 */
package config.api;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.Path;
import retrofit2.http.GET;

public interface ConfigApi {

    // 获取配置
    @GET("/config/by_code/{code}")
    Object fetchConfigByCode(@Path("code") String token, Continuation<? super ApiRes<AppConfig>> continuation);
}
