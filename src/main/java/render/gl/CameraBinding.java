/*
 * Empty marker interface; CameraTextureRenderer casts its binding to CameraViewHolder.
 */
package render.gl;

public interface CameraBinding {
}
