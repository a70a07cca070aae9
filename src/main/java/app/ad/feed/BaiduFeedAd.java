/*
 * Loads native feed ads through the SDK and delivers either a ready view or an error to the
 * listener held by the base ad class. The constructor starts the SDK with the app id from
 * resources before it creates the native manager for the given ad id. A request starts only when
 * load() is called. Each returned response is wrapped in its own feed view, with a dislike handler
 * and a deferred interaction binding. Only the first view is handed to the listener.
 */
package app.ad.feed;

import report.AdErrorReporter;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import sdkinit.SdkInitializer;

import ad.core.AdInteractionListener;
import ad.core.BaseAd;

public final class BaiduFeedAd extends BaseAd {
    public final Context context;
    public final BaiduNativeManager manager;

    public BaiduFeedAd(Context context, String appId, String adId) {
        this.context = context;
        SdkInitializer.init(context, context.getString(R.string.BQT_APPID));
        this.manager = new BaiduNativeManager(context, adId);
    }

    @Override
    public void load() {
        RequestParameters rp = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();

        // Every callback reads the listener at the moment it fires. A listener attached after
        // load() still gets the result, and with no listener attached the result is dropped.
        this.manager.loadFeedAd(rp, new BaiduNativeManager.FeedAdListener() {

            public final void onNativeFail(int code, String message) {
                AdInteractionListener listener = BaiduFeedAd.this.listener;
                if (listener != null) {
                    AdErrorReporter.reportError(code, message, listener);
                }
            }

            public final void onNativeLoad(List<? extends NativeResponse> nativeResponseList) {
                FeedNativeView feedNativeView;
                // An empty result is reported as error -1 with the message "no ad", so the
                // listener never receives an empty view.
                if (nativeResponseList.isEmpty()) {
                    AdInteractionListener
                            listener;
                    if ((listener = BaiduFeedAd.this
                            .listener) != null) {
                        AdErrorReporter.reportError(-1,
                                "no ad", listener);
                    }
                    return;
                }
                BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                // The capacity is the list's size. The default of 10 applies only to iterables
                // without a known size.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nativeResponseList, 10));
                Iterator iterator = nativeResponseList.iterator();

                // The outer loop runs only once, because the inner loop drains the iterator and
                // the block then returns.
                while(true) {
                    while(iterator.hasNext()) {
                        NativeResponse
                                nativeResponse = (NativeResponse)iterator.next();
                        feedNativeView = new FeedNativeView(baiduFeedAd.getContext());
                        // Each response is cast to XAdNativeResponse, so a response of any other
                        // type throws ClassCastException.
                        XAdNativeResponse xAdNativeResponse = (XAdNativeResponse)nativeResponse;
                        // With kind 0, the handler closes the ad through the listener when the
                        // user dislikes it.
                        xAdNativeResponse.setAdDislikeListener(new CleanTaskHandler(baiduFeedAd, 0));
                        feedNativeView.setAdData(xAdNativeResponse);
                        // Registration needs the view's parent, which exists only after a caller
                        // adds the view to a layout. For that reason it is posted instead of done
                        // here.
                        feedNativeView.post(new AdViewTask(feedNativeView, xAdNativeResponse, baiduFeedAd, 0));
                        arrayList.add(feedNativeView);
                    }

                    AdInteractionListener listener;
                    if ((listener = BaiduFeedAd.this.listener) != null) {
                        // The empty check above guarantees that get(0) succeeds. Views built for
                        // later responses are not handed on.
                        listener.onAdViewReady((View)arrayList.get(0));
                    }

                    return;
                }
            }

            public final void onNoAd(int code, String msg) {
                AdInteractionListener listener = BaiduFeedAd.this.listener;
                if (listener != null) {
                    AdErrorReporter.reportError(code, msg, listener);
                }
            }

            public final void onLpClosed() {
            }

            public final void onVideoDownloadFailed() {
            }

            public final void onVideoDownloadSuccess() {
            }
        });
    }

    /**
     * The load callback uses this to build feed views with the same context that started the SDK.
     */
    public final Context getContext() {
        return this.context;
    }
}
