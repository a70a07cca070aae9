/*
 * Draws camera frames that arrive through a SurfaceTexture on an external OES texture, rendering
 * into the FBO that GlRenderer sets up. The constructor creates the OES texture, so it must run
 * with a GL context current. On each draw, isReady first either creates the SurfaceTexture and
 * posts a StartTask to the camera thread or reattaches an existing one, and it returns true only
 * once previewWidth and previewHeight are set. onPreDraw then builds an aspect-fitting MVP matrix
 * and latches the newest frame, and onBeforeDraw uploads both matrices.
 */
package render.gl;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.yk.media.opengles.view.CameraView;

import app.camera.ThreadedCamera;
import app.camera.StartTask;

import app.camera2.CameraViewHolder;
import app.camera2.FrameAvailableListener;

import app.gl.util.GlUtil;

public class CameraTextureRenderer extends GlRenderer {

    /**
     * -1 means the preview size is not known yet; isReady stays false until both are set
     * elsewhere.
     */
    public int previewWidth = -1;
    public int previewHeight = -1;

    public int oesTexture;

    public SurfaceTexture surfaceTexture;

    public int uMatrixLocation;
    public int uOesMatrixLocation;

    /**
     * Replaced by a freshly computed matrix on every onPreDraw.
     */
    public float[] mvpMatrix = new float[16];
    /**
     * Camera texture transform; starts as identity and is replaced only by a non-identity matrix
     * read from the SurfaceTexture.
     */
    public float[] texMatrix = new float[]{
            1F, 0, 0, 0,
            0, 1F, 0, 0,
            0, 0, 1F, 0,
            0, 0, 0, 1F,
    };

    /**
     * Set once the SurfaceTexture is tied to oesTexture, so isReady does that setup a single time.
     */
    public boolean attached = false;

    public CameraBinding binding;

    public CameraTextureRenderer(Context context) {
        super(context, "render/base/oes/vertex.frag", "render/base/oes/frag.frag");
        // Set before onSizeChanged, which builds the FBO only when this flag is on.
        useFbo = true;
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textures[0]);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, 0);
        this.oesTexture = textures[0];
    }

    @Override
    public void getLocations() {
        super.getLocations();
        uMatrixLocation = GLES20.glGetUniformLocation(this.program, "uMatrix");
        uOesMatrixLocation = GLES20.glGetUniformLocation(this.program, "uOesMatrix");
    }

    @Override
    public void bindInputTexture(int textureId) {
        // Binds to the external OES target instead of GL_TEXTURE_2D, and unlike the base version
        // does not store the id in textureId.
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);
        glUniform1i(uSamplerLocation, 0);
    }

    @Override
    public void onPreDraw() {
        int outputWidth = width;
        int outputHeight = height;
        int textureWidth = previewWidth;
        int textureHeight = previewHeight;
        float[] projection = new float[16];
        float[] view = new float[16];
        float[] projectView = new float[16];
        // Example: a 1280x720 preview gives sWhView 1.778 and a 1080x1920 output gives sWhWin
        // 0.5625, so the portrait branch with sWhView larger sets left/right to ±1 and bottom/top
        // to ±1/0.5625*1.778 ≈ ±3.16.
        float sWhView = textureWidth / (float) textureHeight;
        float sWhWin = outputWidth / (float) outputHeight;
        // Landscape output scales the x range and portrait output the y range; the inner test
        // chooses whether sWhView multiplies or divides that range.
        if (outputWidth > outputHeight) {
            if (sWhView > sWhWin) {
                Matrix.orthoM(projection, 0, -sWhWin * sWhView, sWhWin * sWhView, -1, 1, 3, 7);
            } else {
                Matrix.orthoM(projection, 0, -sWhWin / sWhView, sWhWin / sWhView, -1, 1, 3, 7);
            }
        } else {
            if (sWhView > sWhWin) {
                Matrix.orthoM(projection, 0, -1, 1, -1 / sWhWin * sWhView, 1 / sWhWin * sWhView, 3, 7);
            } else {
                Matrix.orthoM(projection, 0, -1, 1, -sWhView / sWhWin, sWhView / sWhWin, 3, 7);
            }
        }
        //视图矩阵
        Matrix.setLookAtM(view, 0, 0, 0, 7.0f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        //计算变换矩阵
        Matrix.multiplyMM(projectView, 0, projection, 0, view, 0);
        // The eye sits at z=7 looking at the origin, so the quad at z=0 lies on the far plane of
        // the 3..7 depth range.
        this.mvpMatrix = projectView;

        // Latches the newest camera frame into oesTexture; it needs the GL context the
        // SurfaceTexture is attached to, which draw has already checked through isReady.
        surfaceTexture.updateTexImage();
        float[] mt = new float[16];
        surfaceTexture.getTransformMatrix(mt);
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);
        // An all-identity transform is ignored and the previous texMatrix is kept.
        boolean isIdentity = true;
        for (int i = 0; i < 16; i++) {
            if (mt[i] != identity[i]) {
                isIdentity = false;
                break;
            }
        }
        if(!isIdentity) {
            this.texMatrix = mt;
        }
    }

    @Override
    public void initTexCoords() {
        // Keeps the unflipped order, where the top-left vertex gets t=0, even though useFbo is on,
        // unlike the base class's FBO set.
        texCoordBuffer = GlUtil.createFloatBuffer(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f});
    }

    @Override
    public boolean isReady() {
        // Called by draw before every frame; the setup below runs only while attached is false.
        if(!attached) {
            if(binding != null) {
                // A fresh SurfaceTexture on oesTexture replaces any earlier one, which is released
                // first.
                if(surfaceTexture != null) {
                    surfaceTexture.release();
                    surfaceTexture = null;
                }
                SurfaceTexture texture = new SurfaceTexture(oesTexture);
                surfaceTexture = texture;
                // binding must be a CameraViewHolder or this cast throws ClassCastException; the
                // camera is then started on its own thread with the new texture as its target.
                CameraViewHolder holder = (CameraViewHolder) binding;
                texture.setOnFrameAvailableListener(new FrameAvailableListener(holder));
                CameraView cameraView = holder.cameraView;
                ThreadedCamera camera = cameraView.cameraManager;
                Activity activity = cameraView.activity;
                camera.post(new StartTask(camera, activity, texture));
                attached = true;
            } else {
                // Without a binding, an existing SurfaceTexture is attached to the current context
                // on oesTexture; with neither, the frame is skipped.
                if(surfaceTexture == null) {
                    return false;
                } else {
                    surfaceTexture.attachToGLContext(oesTexture);
                    attached = true;
                }
            }
        }
        // Ready only once both preview dimensions have been set.
        return previewWidth != -1 && previewHeight != -1;
    }

    @Override
    public void onBeforeDraw() {
        // mvpMatrix goes to uMatrix and the camera transform to uOesMatrix, after draw has made
        // the program current.
        glUniformMatrix4fv(uMatrixLocation, 1, false, mvpMatrix, 0);
        glUniformMatrix4fv(uOesMatrixLocation, 1, false, texMatrix, 0);
    }

    @Override
    public void release() {
        // Deletes the OES texture on top of the base resources.
        super.release();
        deleteTexture(oesTexture);
    }
}
