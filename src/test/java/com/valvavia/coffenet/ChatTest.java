package com.valvavia.coffenet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    @Test
    public void explore() {
        Device d = Device.start(true);
        System.out.println(d.screen());
    }
}
