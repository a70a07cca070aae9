package gl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.store.DaoProvider;
import camera.CameraRequest;
import render.gl.CameraTextureRenderer;
import render.gl.GlRenderer;

/**
 * Draws each camera frame through one DaoProvider render stage onto the view: the camera's
 * texture into an FBO, that through the stage's filter, the result onto the screen.
 */
public class GLRenderer implements GLSurfaceView.Renderer {

    public final Context context;
    public final int stage;
    public CameraTextureRenderer textureRenderer;
    public GlRenderer screenRenderer;

    public GLRenderer(Context context, int stage) {
        this.context = context;
        this.stage = stage;
        // Callers set its binding before the surface exists; it is made again for the GL context.
        textureRenderer = new CameraTextureRenderer(context);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        CameraTextureRenderer old = textureRenderer;
        textureRenderer = new CameraTextureRenderer(context);
        textureRenderer.binding = old.binding;
        textureRenderer.previewWidth = old.previewWidth;
        textureRenderer.previewHeight = old.previewHeight;
        textureRenderer.init();
        screenRenderer = new GlRenderer(context, "render/base/base/vertex.frag", "render/base/base/frag.frag");
        screenRenderer.init();
        DaoProvider.getInstance(context).getStage(stage).onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        textureRenderer.onSizeChanged(width, height);
        screenRenderer.onSizeChanged(width, height);
        DaoProvider.getInstance(context).getStage(stage).onSizeChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        textureRenderer.draw(textureRenderer.oesTexture);
        if (!textureRenderer.isReady()) {
            return;
        }
        CameraRequest request = DaoProvider.getInstance(context).getStage(stage);
        screenRenderer.draw(request.draw(textureRenderer.getFboTexture()));
    }
}
