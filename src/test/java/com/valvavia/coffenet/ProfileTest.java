package com.valvavia.coffenet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Device.prepare();
        BackendServer.reset();
    }

    @Test
    public void explore() {
        Device d = Device.start(true);
        d.tap("我的");
        System.out.println(d.screen());
        d.tap("layout_mine");
        System.out.println(d.screen());
        d.tap("tv_modify_info");
        System.out.println(d.screen());
    }
}
