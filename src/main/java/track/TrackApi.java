/*
 * Declares the Retrofit calls for device tracking: registering a device, sending batches of track
 * events and app statistics, and updating the registered device. Every call suspends and resumes
 * with a DeviceApiRes wrapping the response body.
 */
package track;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceUpdate;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.POST;

/**
 * Registration and update share the /client/device path and differ only by POST versus PUT; each
 * batch call sends its whole list as one request body.
 */
public interface TrackApi {

    // 注册设备
    @POST("/client/device")
    Object registerDevice(@Body HeaderBean registerHeader, Continuation<? super DeviceApiRes<RegisterBean>> continuation);

    // 数据
    @POST("/track/event/batch")
    Object trackEvents(@Body List<TrackEventParam> trackEvents, Continuation<? super DeviceApiRes<OkBean>> continuation);

    // 统计数据
    @PUT("/track/app/batch")
    Object trackAppBatch(@Body List<AppBatchItem> trackInfos, Continuation<? super DeviceApiRes<OkBean>> continuation);

    // The registered device's location or anti-check code (TrackReporter.updateLocation, updateAtid)
    @PUT("/client/device")
    Object updateDevice(@Body DeviceUpdate update, Continuation<? super DeviceApiRes<OkBean>> continuation);

}
