/*
 * Process-wide holder of five CameraRequest objects, one for each stage index 0 to 4. They are all
 * built from the Context given to the first getInstance call. updateStage looks a request up by
 * index and sets its stage1 field to the merge of its stage0 and the given render bean.
 */
package app.store;

import camera.CameraRequest;

import android.content.Context;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

import app.gl.util.RenderBeanMerger;

public class DaoProvider {
    public volatile static DaoProvider instance;

    public final CameraRequest stage0, stage1, stage2, stage3, stage4;

    /**
     * Double-checked locking on the volatile field creates the instance once. Later calls ignore
     * their Context argument.
     */
    public static DaoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoProvider.class) {
                if (instance == null) {
                    instance = new DaoProvider(context);
                }
            }
        }
        return instance;
    }

    public DaoProvider(Context context) {
        stage0 = new CameraRequest(context, 1);
        stage1 = new CameraRequest(context, 1);
        stage2 = new CameraRequest(context, 1);
        stage3 = new CameraRequest(context, 1);
        stage4 = new CameraRequest(context, 1);
    }

    public final CameraRequest getStage(int stage) {
        CameraRequest request = null;
        switch (stage) {
            case 0:
                request = stage0;
                break;
            case 1:
                request = stage1;
                break;
            case 2:
                request = stage2;
                break;
            case 3:
                request = stage3;
                break;
            case 4:
                request = stage4;
                break;
        }
        return request;
    }

    /**
     * 更新其中一个stage
     */
    public void updateStage(int stage, BaseRenderBean info) {
        CameraRequest request = getStage(stage);
        // An index outside 0 to 4 gives a null request, so this line throws NullPointerException.
        request.stage1 = RenderBeanMerger.merge(request.stage0, info);
    }

}
