/*
 * Base renderer that draws a textured full-screen quad with a shader program loaded from assets,
 * optionally into its own framebuffer. init builds the vertex buffer and program once,
 * onSizeChanged sets the viewport and, when useFbo is set, the FBO and its RGBA texture, and
 * draw(textureId) then renders one frame. Subclasses hook in through isReady, onPreDraw,
 * getLocations, bindInputTexture and onBeforeDraw, which draw calls in that order, and through
 * initTexCoords during init. All methods issue GL calls and need the same current GL context.
 */
package render.gl;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

import java.nio.FloatBuffer;

import app.gl.util.GlUtil;

public class GlRenderer {

    public Context context;

    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;

    /**
     * Two floats (x, y) per vertex, so positionStride is 2 * 4 = 8 bytes.
     */
    public int positionSize = 2;

    /**
     * Two floats (s, t) per texture coordinate, so coordStride is also 8 bytes.
     */
    public int coordSize = 2;

    public int positionStride = positionSize * Float.BYTES;

    public int coordStride = coordSize * Float.BYTES;

    /**
     * Four vertices make the quad as a triangle strip.
     */
    public int vertexCount = 4;

    /**
     * Holds the positions first and the texture coordinates right after them; see init.
     */
    public int vbo;

    public int program;

    public int vertexShader;

    public int fragmentShader;

    /**
     * Output size from onSizeChanged, used for the viewport and the FBO texture size.
     */
    public int width;
    public int height;

    public String vertexShaderPath;
    public String fragmentShaderPath;

    public boolean initialized = false;

    // set once the viewport (and the FBO, if used) has been set up; later size changes are ignored
    public boolean released = false;

    /**
     * Must be set before onSizeChanged, which creates the FBO only when this is true.
     */
    public boolean useFbo = false;

    /**
     * Both stay 0 when no FBO is built.
     */
    public int fbo;
    public int fboTexture;

    public int aPosLocation;
    public int aCoordLocation;
    public int uSamplerLocation;

    /**
     * Last id given to the base bindInputTexture; overrides need not set it.
     */
    public int textureId;

    public GlRenderer(Context context, String vertexShaderPath, String fragmentShaderPath) {
        this.context = context;
        this.vertexShaderPath = vertexShaderPath;
        this.fragmentShaderPath = fragmentShaderPath;
    }

    /**
     * Re-queried on every draw after glUseProgram; a name absent from the program yields -1.
     */
    public void getLocations() {
        aPosLocation = GLES20.glGetAttribLocation(this.program, "aPos");
        aCoordLocation = GLES20.glGetAttribLocation(this.program, "aCoordinate");
        uSamplerLocation = GLES20.glGetUniformLocation(this.program, "uSampler");
    }

    /**
     * Texture that receives this renderer's output when useFbo is on; 0 before onSizeChanged or
     * without an FBO.
     */
    public int getFboTexture() {
        return fboTexture;
    }

    /**
     * Binds the input to texture unit 0 and points uSampler at that unit.
     */
    public void bindInputTexture(int textureId) {
        this.textureId = textureId;
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textureId);
        glUniform1i(uSamplerLocation, 0);
    }

    public void onPreDraw() {

    }

    /**
     * Hook: when it returns false, draw skips the frame entirely.
     */
    public boolean isReady() {
        return true;
    }

    public void onBindBean(BaseRenderBean bean) {

    }

    /**
     * Does its setup only on the first call; afterwards released is true, and later sizes leave
     * width, height, viewport and FBO unchanged.
     */
    public void onSizeChanged(int w, int h) {
        if(released) {
            return;
        }
        this.width = w;
        this.height = h;
        glViewport(0, 0, this.width, this.height);

        if (useFbo) {
            // The texture is attached before glTexImage2D gives it storage and completeness is
            // checked afterwards; a failure is only logged and the names are still stored.
            int[] fboArr = new int[2];
            int[] frameBuffers = new int[1];
            glGenFramebuffers(1, frameBuffers, 0);
            int newFbo = frameBuffers[0];
            glBindFramebuffer(GL_FRAMEBUFFER, newFbo);
            int[] textures = new int[1];
            glGenTextures(1, textures, 0);
            int newTexture = textures[0];
            glBindTexture(GL_TEXTURE_2D, newTexture);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_MIRRORED_REPEAT);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_MIRRORED_REPEAT);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, newTexture, 0);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, this.width, this.height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
            if (glCheckFramebufferStatus(GL_FRAMEBUFFER) != GL_FRAMEBUFFER_COMPLETE) {
                Log.e("OpenGLESUtils", "glFramebufferTexture2D error");
            }
            // Restores the default framebuffer so other drawing goes to the screen until draw
            // binds this FBO again.
            glBindTexture(GL_TEXTURE_2D, 0);
            glBindFramebuffer(GL_FRAMEBUFFER, 0);
            fboArr[0] = newFbo;
            fboArr[1] = newTexture;
            fbo = fboArr[0];
            fboTexture = fboArr[1];
        }
        this.released = true;
    }

    public void initTexCoords() {
        // For FBO output the t coordinate is flipped: the top-left vertex (-1, 1) gets (0, 1)
        // instead of (0, 0).
        if (useFbo) {
            texCoordBuffer = GlUtil.createFloatBuffer(new float[]{0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f});
        } else {
            texCoordBuffer = GlUtil.createFloatBuffer(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f});
        }
    }

    public void init() {
        // Runs once; later calls return here, keeping the first VBO and program.
        if (initialized) {
            return;
        }
        glClearColor(0.0F, 0.0F, 0.0F, 1.0F);

        //create vertex buffer
        float[] vc = {
                -1.0f, 1.0f,
                -1.0f, -1.0f,
                1.0f, 1.0f,
                1.0f, -1.0f,
        };
        vertexBuffer = GlUtil.createFloatBuffer(vc);

        initTexCoords();

        //create vbo
        int[] buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        int newVbo = buffers[0];
        glBindBuffer(GL_ARRAY_BUFFER, newVbo);
        // Example: 8 position floats take 32 bytes, so the buffer holds 64 bytes with texture
        // coordinates starting at offset 32, the offset draw passes for aCoordinate.
        int vertexBytes = vertexBuffer.limit() * Float.BYTES;
        glBufferData(GL_ARRAY_BUFFER, texCoordBuffer.limit() * Float.BYTES + vertexBytes, null, GL_STATIC_DRAW);
        glBufferSubData(GL_ARRAY_BUFFER, 0, vertexBuffer.limit() * Float.BYTES, vertexBuffer);
        glBufferSubData(GL_ARRAY_BUFFER, vertexBuffer.limit() * Float.BYTES, texCoordBuffer.limit() * Float.BYTES, texCoordBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        vbo = newVbo;

        //create shader
        String vertexShaderContent = GlUtil.readAssetText(context, vertexShaderPath);
        String fragmentShaderContent = GlUtil.readAssetText(context, fragmentShaderPath);
        int newVertexShader = glCreateShader(GL_VERTEX_SHADER);
        glShaderSource(newVertexShader, vertexShaderContent);
        glCompileShader(newVertexShader);
        vertexShader = newVertexShader;
        int newFragmentShader = glCreateShader(GL_FRAGMENT_SHADER);
        glShaderSource(newFragmentShader, fragmentShaderContent);
        glCompileShader(newFragmentShader);
        fragmentShader = newFragmentShader;

        //create program
        int newProgram = glCreateProgram();
        glAttachShader(newProgram, vertexShader);
        glAttachShader(newProgram, fragmentShader);
        glLinkProgram(newProgram);
        program = newProgram;

        initialized = true;
    }

    public void onBeforeDraw() {

    }

    /**
     * Renders one frame; the framebuffer, array buffer and 2D texture bindings are reset to 0 at
     * the end.
     */
    public void draw(int textureId) {
        if(!isReady()) {
            return;
        }
        this.onPreDraw();
        glUseProgram(program);
        getLocations();

        if (useFbo) {
            glBindFramebuffer(GL_FRAMEBUFFER, fbo);
            // Reattaches fboTexture and resets the viewport every frame so drawing matches this
            // FBO's size even if other code changed them.
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, fboTexture, 0);
            glViewport(0, 0, width, height);
        }
        // After the bind, so a drawing into the FBO clears the FBO and not the screen.
        glClear(GL_COLOR_BUFFER_BIT);

        glBindBuffer(GL_ARRAY_BUFFER, vbo);
        this.bindInputTexture(textureId);
        glEnableVertexAttribArray(aPosLocation);
        glEnableVertexAttribArray(aCoordLocation);
        glVertexAttribPointer(aPosLocation, positionSize, GL_FLOAT, false, positionStride, 0);
        // Texture coordinates start right after the positions in the VBO, at byte offset
        // vertexBuffer.limit() * 4 = 32.
        glVertexAttribPointer(aCoordLocation, coordSize, GL_FLOAT, false, coordStride, vertexBuffer.limit() * Float.BYTES);

        // Last hook before drawing, with program, attributes and input texture already bound, so
        // subclasses set their uniforms here.
        this.onBeforeDraw();
        glDrawArrays(GL_TRIANGLE_STRIP, 0, vertexCount);

        glDisableVertexAttribArray(aPosLocation);
        glDisableVertexAttribArray(aCoordLocation);
        // Only the GL_TEXTURE_2D binding is cleared here.
        glBindTexture(GL_TEXTURE_2D, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
    }

    /**
     * Deletes a single texture name.
     */
    public void deleteTexture(int textureId) {
        glDeleteTextures(1, new int[]{textureId}, 0);
    }

    /**
     * Needs the same GL context. Names left at 0 (no FBO, no input texture) are ignored by the
     * delete calls. The input texture is its producer's to delete.
     */
    public void release() {
        glDeleteProgram(program);
        glDeleteShader(vertexShader);
        glDeleteShader(fragmentShader);

        deleteTexture(fboTexture);

        glDeleteFramebuffers(1, new int[]{fbo}, 0);
        glDeleteBuffers(1, new int[]{vbo}, 0);
    }

    public Context getContext() {
        return context;
    }
}
