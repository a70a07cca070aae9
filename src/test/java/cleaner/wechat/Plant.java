package cleaner.wechat;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import phone.Phone;

/** WeChat's and QQ's folders as a phone holds them. */
final class Plant {

    static final String ACCOUNT = "0123456789abcdef0123456789abcdef";
    static final long OLD = System.currentTimeMillis() - 40L * 24 * 3600 * 1000;

    private Plant() {
    }

    /** WeChat's folder, which the app spells both tencent/MicroMsg and Tencent/MicroMsg: one folder on a phone. */
    static File wx(String path) {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + path);
    }

    static File qq(String path) {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MobileQQ/" + path);
    }

    static void wechat(Phone phone) throws Exception {
        plant(phone, wx(ACCOUNT + "/image2/ab/cd/th_a"), 1000, OLD);
        plant(phone, wx(ACCOUNT + "/image2/ab/cd/b.jpg"), 2000, 0);
        plant(phone, wx(ACCOUNT + "/video/v1.mp4"), 3000, 0);
        plant(phone, wx(ACCOUNT + "/video/v2.mp4"), 4000, OLD);
        plant(phone, wx(ACCOUNT + "/video/v1.jpg"), 500, 0);
        plant(phone, wx("WeiXin/wx_camera_1.jpg"), 1100, 0);
        plant(phone, wx("WeiXin/mmexport1.jpg"), 1200, 0);
        plant(phone, wx("WeiXin/mmexport2.png"), 1300, OLD);
        plant(phone, wx("WeiXin/wx_camera_2.mp4"), 5000, 0);
        plant(phone, wx("WeiXin/saved1.mp4"), 6000, 0);
        plant(phone, wx("WeiXin/saved2.mp4"), 7000, OLD);
        plant(phone, wx("WeiXin/saved3.mp4"), 8000, OLD);
        plant(phone, wx("Cache/c1"), 900, 0);
        plant(phone, wx(ACCOUNT + "/sns/s1"), 800, OLD);
        plant(phone, wx(ACCOUNT + "/voice2/x/msg.amr"), 700, 0);
        plant(phone, wx("Download/doc.pdf"), 600, OLD);
    }

    /** Puts a file of that many bytes on the phone at target; time 0 leaves it made now. */
    static void plant(Phone phone, File target, int bytes, long time) throws Exception {
        File local = File.createTempFile("plant", null);
        local.deleteOnExit();
        byte[] data = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            data[i] = (byte) (i * 31 + bytes);
        }
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(data);
        }
        if (time != 0) {
            local.setLastModified(time);
        }
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        phone.put(local, target.getPath().substring(root.length()));
    }

    /** Waits until the screen print holds text (a toast is printed once, by the print after it shows). */
    static void waitFor(Phone phone, String text) {
        String screen = phone.screen();
        for (int i = 0; i < 60 && !screen.contains(text); i++) {
            phone.waitMs(100);
            screen = phone.screen();
        }
        org.junit.Assert.assertTrue(screen, screen.contains(text));
    }
}
