/*
 * Copies the Y, U and V planes of a YUV_420_888 Image into one tightly packed byte array, plane
 * after plane, dropping row padding and the gaps between interleaved chroma samples. Every plane
 * after the first is taken at half width and half height.
 */
package app.media.image;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class YuvConverter {
    public static byte[] yuv420ToBytes(Image image) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        Image.Plane[] planes = image.getPlanes();

        int arraySize = imageWidth * imageHeight;
        // YUV_420_888 counts 12 bits per pixel, so 640x480 gives 307200*12/8 = 460800 bytes:
        // 307200 for luma plus two 76800-byte chroma planes.
        arraySize = arraySize * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8;
        byte[] imageArray = new byte[arraySize];

        int rowStride = 0, pixelStride = 0, planeWidth = 0, planeHeight = 0, byte2send = 0;
        int bytePos = 0;
        ByteBuffer buffer = null;
        byte[] rowArray;
        for (int i = 0; i < planes.length; i++) {
            buffer = planes[i].getBuffer();
            rowStride = planes[i].getRowStride();
            pixelStride = planes[i].getPixelStride();

            planeWidth = i == 0 ? imageWidth : imageWidth / 2;
            planeHeight = i == 0 ? imageHeight : imageHeight / 2;

            // Packed planes are copied in one bulk read; otherwise each row of rowStride bytes is
            // read and every pixelStride-th byte kept, so a stride of 2 keeps indices 0, 2, 4 and
            // so on.
            if (pixelStride == 1 && rowStride == planeWidth) {
                byte2send = planeWidth * planeHeight;
                buffer.get(imageArray, bytePos, byte2send);
                bytePos += byte2send;
            } else {
                byte2send = rowStride;
                rowArray = new byte[rowStride];
                for (int row = 0; row < planeHeight - 1; row++) {
                    buffer.get(rowArray, 0, byte2send);
                    for (int col = 0; col < planeWidth; col++) {
                        imageArray[bytePos++] = rowArray[col * pixelStride];
                    }
                }
                // The last row may be shorter than rowStride
                byte2send = Math.min(rowStride, buffer.remaining());
                buffer.get(rowArray, 0, byte2send);
                for (int col = 0; col < planeWidth; col++) {
                    imageArray[bytePos++] = rowArray[col * pixelStride];
                }
            }
        }
        return imageArray;
    }
}
