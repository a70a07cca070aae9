/*
 * GL helpers that pack float arrays into native-order direct buffers for vertex data and read text
 * assets such as shader sources.
 */
package app.gl.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtil {


    public static FloatBuffer createFloatBuffer(float[] coords) {
        // An empty array returns null, so callers must handle a missing buffer.
        if (coords.length == 0) {
            return null;
        }

        // Four bytes per float, in native byte order as GL expects.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        // Rewinds to 0 so GL reads from the first coordinate.
        fb.put(coords, 0, coords.length).position(0);
        return fb;
    }

    public static String readAssetText(Context context, String name) {
        StringBuilder mBuilder = new StringBuilder();
        try (InputStream is = context.getAssets().open(name);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line = "";
            while ((line = reader.readLine()) != null) {
                mBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            // On a read failure the error is printed and whatever was read so far is returned,
            // possibly an empty string.
            e.printStackTrace();
        }
        return mBuilder.toString();
    }

}
