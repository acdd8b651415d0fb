/*
 * Interactive runner. main runs the Robolectric Session class through JUnitCore, prints the trace
 * of each failure and exits with 0 or 1. Session launches a Device and prints its screen. It then
 * reads UTF-8 lines from standard input until end of input or quit, maps the first word to a
 * Device call and prints the screen again after every handled line.
 */
package com.valvavia.coffenet;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the app: the backend stand-in, then the app in Robolectric from its launcher, driven by typed commands on
 * standard input; the screen is printed after each. Besides the finger and the back key, the device gives the app the
 * chat server's events: a message from another account, and this account signed in elsewhere.
 */
public class AppStart {

    /**
     * Help text printed for any unknown first word; it must list the same commands the switch
     * below handles.
     */
    static final String USAGE = "commands: screen, tap <id|text>, tap <id> <n>, type <id> <text>, item <list-id> <n>, "
            + "hold <id|text>, hold <list-id> <n>, swipe <id> up|down|left|right, back, wait <s>, relaunch, "
            + "message <from> <text>, groupmessage <group> <from> <text>, notification, conflict, quit";

    public static void main(String[] args) {
        // Running through JUnitCore lets the Robolectric runner set up the Android environment,
        // which a plain main method would lack.
        Result r = new JUnitCore().run(Session.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The app's run, as one Robolectric session. */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            Device device = new Device().launch();
            System.out.print(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                // Splits into at most three parts, so the text given to type keeps its spaces; for
                // example, type et_nickname a b gives w[2] = a b.
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "screen": break;
                        case "tap":
                            // tap x 2 calls the indexed form tap(x, 2). Otherwise everything after
                            // the word tap is the target, so text with spaces works.
                            if (w.length == 3 && w[2].matches("\\d+")) {
                                device.tap(w[1], Integer.parseInt(w[2]));
                            } else {
                                device.tap(line.trim().substring(4).trim());
                            }
                            break;
                        case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "item": device.item(w[1], Integer.parseInt(w[2])); break;
                        case "hold":
                            if (w.length == 3 && w[2].matches("\\d+")) {
                                device.hold(w[1], Integer.valueOf(w[2]));
                            } else {
                                // hold without a numeric index passes null, using the same rule as
                                // tap.
                                device.hold(line.trim().substring(4).trim(), null);
                            }
                            break;
                        case "swipe": device.swipe(w[1], w[2]); break;
                        case "back": device.back(); break;
                        case "wait": device.waitSeconds(Double.parseDouble(w[1])); break;
                        case "relaunch": device.relaunch(); break;
                        case "message": device.receive(w[1], null, w[2]); break;
                        case "groupmessage":
                            // Re-splits into four parts, so the group and the sender are single
                            // words and the message keeps its spaces.
                            String[] g = line.trim().split("\\s+", 4);
                            device.receive(g[2], g[1], g[3]);
                            break;
                        case "notification": device.openNotification(); break;
                        case "conflict": device.conflict(); break;
                        case "quit": return;
                        // For a blank line, continue skips the screen dump.
                        case "": continue;
                        default: System.out.println(USAGE);
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + (e.getMessage() != null ? e.getMessage() : e.toString()));
                }
                System.out.print(device.screen());
            }
        }
    }
}
