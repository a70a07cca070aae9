package track;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import o0OooO0.Oooo000_2;
import o0OooO0.o000OOo_2;
import o0OooO0.o0O0O00_2;

/**
 * Every method takes its continuation last and returns Object, so it can only be called from
 * suspending code that passes one in.
 */
public interface TrackApi {

    // 注册设备
    @o0O0O00_2("/client/device")
    Object registerDevice(@Oooo000_2 HeaderBean registerHeader, o00ooO0o.o0O0O00_2<? super DeviceApiRes<RegisterBean>> continuation);

    // 数据
    @o0O0O00_2("/track/event/batch")
    Object trackEvents(@Oooo000_2 List<TrackEventParam> trackEvents, o00ooO0o.o0O0O00_2<? super DeviceApiRes<OkBean>> continuation);

    // 统计数据
    @o000OOo_2("/track/app/batch")
    Object trackAppBatch(@Oooo000_2 List<AppBatchItem> trackInfos, o00ooO0o.o0O0O00_2<? super DeviceApiRes<OkBean>> continuation);

}
