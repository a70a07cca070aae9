/*
 * Drives a booted Phone from a script of commands, one per line, inside a JUnit test that runs on
 * Robolectric. run starts the phone and prints its screen, then reads lines from the file named by
 * the phone.input system property, or from standard input when that property is unset. Each line
 * is split into words and dispatched to the matching Phone method, and the screen is printed after
 * every line, whether the command worked or threw. A command that throws prints the exception and
 * up to four app stack frames, and reading goes on with the next line. install sorts its own
 * arguments into kind flags and label words.
 */
package phone;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: boots the app and reads commands, one a line, from the file that the
 * property phone.input names, else from standard input; prints the screen after each.
 * Commands: see USAGE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneMain {

    /**
     * Printed for any first word that no case matches.
     */
    private static final String USAGE = "commands: tap ID|TEXT|ID#N, type ID TEXT, back, allow, deny, wait MS, shot FILE.png, screen,"
            + " open CLASS, put LOCAL PATH, pick PATH, install PACKAGE [LABEL] [game] [debuggable], uninstall PACKAGE, wifi on SSID | wifi off,"
            + " battery LEVEL TEMP, swipe ID X1 Y1 X2 Y2, scroll ID, notifications";

    @Test
    public void run() throws Exception {
        // start() returns the phone itself, so it can be built and started in one expression.
        Phone phone = new Phone().start();
        System.out.println(phone.screen());
        String input = System.getProperty("phone.input");
        // The loop ends only when readLine returns null, so on standard input it waits until the
        // stream is closed.
        try (BufferedReader in = new BufferedReader(input == null ? new InputStreamReader(System.in) : new FileReader(input))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Limiting the split to 3 parts keeps spaces in the last argument: "type search
                // hello world" gives words[2] = "hello world". all splits at every space, for
                // commands that take several separate numbers.
                String[] words = line.trim().split("\\s+", 3);
                String[] all = line.trim().split("\\s+");
                System.out.println("> " + line.trim());
                try {
                    switch (words[0]) {
                        // substring(4) cuts off "tap " so the target may hold spaces. A bare "tap"
                        // is only 3 characters long, so substring(4) throws, and that is reported
                        // below like any other failure.
                        case "tap": phone.tap(line.trim().substring(4)); break;
                        // Leaving out the text types the empty string.
                        case "type": phone.type(words[1], words.length > 2 ? words[2] : ""); break;
                        case "back": phone.back(); break;
                        case "allow": case "deny": phone.answerPermissions(words[0].equals("allow")); break;
                        case "wait": phone.waitMs(Long.parseLong(words[1])); break;
                        case "shot": phone.shot(words[1]); System.out.println("saved " + words[1]); break;
                        case "open": phone.open(words[1]); break;
                        case "put": phone.put(new File(words[1]), words[2]); break;
                        case "pick": phone.pick(words[1]); break;
                        case "install": install(phone, all); break;
                        case "uninstall": phone.uninstall(words[1]); break;
                        // Any second word but "on" passes null, which turns Wi-Fi off. "wifi on
                        // HomeNet" passes "HomeNet" from words[2], so the SSID may contain spaces.
                        case "wifi": phone.wifi(words[1].equals("on") ? words[2] : null); break;
                        case "battery": phone.battery(Integer.parseInt(all[1]), Float.parseFloat(all[2])); break;
                        // all[1] is the view id, followed by four coordinates. If words are
                        // missing, the array index throws and the catch below reports it.
                        case "swipe": phone.swipe(all[1], Float.parseFloat(all[2]), Float.parseFloat(all[3]), Float.parseFloat(all[4]), Float.parseFloat(all[5])); break;
                        case "scroll": phone.scroll(words[1]); break;
                        case "notifications": System.out.println(phone.notifications()); break;
                        // Splitting a blank line gives [""], so a blank line just reprints the
                        // screen.
                        case "screen": case "": break;
                        default: System.out.println(USAGE);
                    }
                } catch (Exception e) {
                    // Parse errors and missing words end up here too, so one bad line never stops
                    // the script.
                    System.out.println("failed: " + e);
                    // Where in the app it failed: the first frames outside the driver and the test runner.
                    Arrays.stream(e.getStackTrace()).filter(f -> !f.getClassName().matches("(phone|org|java|jdk|sun)\\..*")).limit(4).forEach(f -> System.out.println("    at " + f));
                }
                // The screen is printed even after a failure, showing the state the failed command
                // left behind.
                System.out.println(phone.screen());
            }
        }
    }

    /** install PACKAGE [LABEL] [game] [debuggable]: the words game and debuggable say what kind of app it is, the others are its label. */
    private static void install(Phone phone, String[] words) throws Exception {
        List<String> kinds = new ArrayList<>();
        List<String> label = new ArrayList<>();
        // subList(2, …) skips "install" and the package name. "install com.x My Game game" gives
        // the label "My Game" and the kinds ["game"], because the regex is case-sensitive and
        // "Game" does not match it. A bare "install" throws at subList.
        for (String word : Arrays.asList(words).subList(2, words.length)) {
            (word.matches("game|debuggable") ? kinds : label).add(word);
        }
        // No label words pass null rather than an empty string.
        phone.install(words[1], label.isEmpty() ? null : String.join(" ", label), kinds.toArray(new String[0]));
    }
}
