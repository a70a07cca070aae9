package config.api;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import o00ooO0o.o0O0O00_2;

import o0OooO0.o00000_2;
import o0OooO0.o00Oo0_2;

/**
 * The token parameter is bound by the name "code", matching the path's {code} placeholder.
 */
public interface ConfigApi {

    // 获取配置
    @o00Oo0_2("/config/by_code/{code}")
    Object fetchConfigByCode(@o00000_2("code") String token, o0O0O00_2<? super ApiRes<AppConfig>> continuation);
}
