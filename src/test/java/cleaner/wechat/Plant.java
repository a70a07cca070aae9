package cleaner.wechat;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/** WeChat's and QQ's folders as a phone holds them, and a list shown on a screen of its own. */
final class Plant {

    static final String ACCOUNT = "0123456789abcdef0123456789abcdef";
    static final long OLD = System.currentTimeMillis() - 40L * 24 * 3600 * 1000;

    private Plant() {
    }

    /** WeChat's media folder, as the lists and the home's groups name it. */
    static File wx(String path) {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + path);
    }

    /** WeChat's folder as the cache scan names it. */
    static File big(String path) {
        return new File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg/" + path);
    }

    static File qq(String path) {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MobileQQ/" + path);
    }

    static void wechat() throws Exception {
        plant(wx(ACCOUNT + "/image2/ab/cd/th_a"), 1000, OLD);
        plant(wx(ACCOUNT + "/image2/ab/cd/b.jpg"), 2000, 0);
        plant(wx(ACCOUNT + "/video/v1.mp4"), 3000, 0);
        plant(wx(ACCOUNT + "/video/v2.mp4"), 4000, OLD);
        plant(wx(ACCOUNT + "/video/v1.jpg"), 500, 0);
        plant(wx("WeiXin/wx_camera_1.jpg"), 1100, 0);
        plant(wx("WeiXin/mmexport1.jpg"), 1200, 0);
        plant(wx("WeiXin/mmexport2.png"), 1300, OLD);
        plant(wx("WeiXin/wx_camera_2.mp4"), 5000, 0);
        plant(wx("WeiXin/saved1.mp4"), 6000, 0);
        plant(wx("WeiXin/saved2.mp4"), 7000, OLD);
        plant(wx("WeiXin/saved3.mp4"), 8000, OLD);
        plant(big("Cache/c1"), 900, 0);
        plant(big(ACCOUNT + "/sns/s1"), 800, OLD);
        plant(big(ACCOUNT + "/voice2/x/msg.amr"), 700, 0);
        plant(big("Download/doc.pdf"), 600, OLD);
    }

    /** A file of that many bytes; time 0 leaves it made now. */
    static File plant(File file, int bytes, long time) throws Exception {
        file.getParentFile().mkdirs();
        byte[] data = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            data[i] = (byte) (i * 31 + bytes);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        if (time != 0) {
            file.setLastModified(time);
        }
        return file;
    }

    /** Shows the fragment on a screen of its own, as a tab holds it (what the driver's open will do). */
    static void open(Phone phone, Fragment fragment) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, FragmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        ((FragmentActivity) phone.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        phone.settle();
    }

    static void waitFor(Phone phone, String text) {
        for (int i = 0; i < 60 && !phone.screen().contains(text); i++) {
            phone.waitMs(100);
        }
        org.junit.Assert.assertTrue(phone.screen(), phone.screen().contains(text));
    }
}
