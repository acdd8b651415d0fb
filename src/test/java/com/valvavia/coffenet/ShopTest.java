package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** J1–J6: points shop, addresses, score and records, task centre, Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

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
        d.tap("layout_more");
        System.out.println(d.screen());
        d.item("grid_goods_list", 0);
        System.out.println(d.screen());
    }
}
