package com.valvavia.coffenet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** B1–B5: net bars. */
@RunWith(RobolectricTestRunner.class)
public class NetbarTest {

    @Before
    public void setUp() {
        Device.prepare();
        BackendServer.reset();
    }

    @Test
    public void explore() {
        Device d = Device.start(true);
        d.tap("main_tab_two");
        System.out.println(d.screen());
        d.tap("layout_near_coffenet");
        System.out.println(d.screen());
        d.item("list", 0);
        System.out.println(d.screen());
    }
}
