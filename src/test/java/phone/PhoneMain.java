package phone;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: boots the app and reads commands, one a line, from the file that the
 * property phone.input names, else from standard input; prints the screen after each.
 * Commands: tap ID|TEXT|ID#N, type ID TEXT, back, allow, deny, wait MS, shot FILE.png, screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneMain {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().start();
        System.out.println(phone.screen());
        String input = System.getProperty("phone.input");
        try (BufferedReader in = new BufferedReader(input == null ? new InputStreamReader(System.in) : new FileReader(input))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+", 3);
                System.out.println("> " + line.trim());
                try {
                    switch (words[0]) {
                        case "tap": phone.tap(line.trim().substring(4)); break;
                        case "type": phone.type(words[1], words.length > 2 ? words[2] : ""); break;
                        case "back": phone.back(); break;
                        case "allow": case "deny": phone.answerPermissions(words[0].equals("allow")); break;
                        case "wait": phone.waitMs(Long.parseLong(words[1])); break;
                        case "shot": phone.shot(words[1]); System.out.println("saved " + words[1]); break;
                        case "screen": case "": break;
                        default: System.out.println("commands: tap ID|TEXT|ID#N, type ID TEXT, back, allow, deny, wait MS, shot FILE.png, screen");
                    }
                } catch (Exception e) {
                    System.out.println("failed: " + e);
                    // Where in the app it failed: the first frames outside the driver and the test runner.
                    Arrays.stream(e.getStackTrace()).filter(f -> !f.getClassName().matches("(phone|org|java|jdk|sun)\\..*")).limit(4).forEach(f -> System.out.println("    at " + f));
                }
                System.out.println(phone.screen());
            }
        }
    }
}
