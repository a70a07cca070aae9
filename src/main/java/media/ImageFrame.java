package media;

/**
 * One camera frame: its raw I420 bytes and its size.
 */
public final class ImageFrame {

    public byte[] data;
    public int width;
    public int height;
}
