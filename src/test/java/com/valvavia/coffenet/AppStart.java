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
 * standard input (screen, tap, type, item, back, wait, quit); the screen is printed after each.
 */
public class AppStart {

    public static void main(String[] args) {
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
            Device.prepare();
            Device device = new Device().launch();
            System.out.print(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "screen": break;
                        case "tap": device.tap(line.trim().substring(4).trim()); break;
                        case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "item": device.item(w[1], Integer.parseInt(w[2])); break;
                        case "back": device.back(); break;
                        case "wait": device.waitSeconds(Double.parseDouble(w[1])); break;
                        case "quit": return;
                        case "": continue;
                        default: System.out.println("commands: screen, tap <id|text>, type <id> <text>, item <list-id> <n>, back, wait <s>, quit");
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                System.out.print(device.screen());
            }
        }
    }
}
