package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** M1–M9: matches, events, sign-up, comments, prizes, groups, my matches, bar events. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Before
    public void setUp() {
        Device.prepare();
        BackendServer.reset();
    }

    @Test
    public void explore() {
        Device d = Device.start(true);
        System.out.println(d.screen());
        d.item("lv_match_list", 0);
        System.out.println(d.screen());
    }
}
