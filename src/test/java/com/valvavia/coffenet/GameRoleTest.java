package com.valvavia.coffenet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameRoleTest {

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
        d.tap("buanded_role_layout");
        System.out.println(d.screen());
        d.item("lv_recent_battle", 0);
        System.out.println(d.screen());
    }
}
