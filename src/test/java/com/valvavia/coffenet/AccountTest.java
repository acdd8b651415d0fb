package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** A1–A6: accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Device.prepare();
        BackendServer.reset();
    }

    @Test
    public void explore() {
        Device d = Device.start(false);
        System.out.println(d.screen());
        d.tap("main_tab_four");
        System.out.println(d.screen());
        d.tap("layout_mine");
        System.out.println(d.screen());
    }
}
