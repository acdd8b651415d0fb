package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;

import com.valvavia.coffenet.launch.activity.HomeGuideActivity;
import com.valvavia.coffenet.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S1–S3: launch, first-run guide, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    @Test
    public void firstRunShowsGuideOnceThenMain() {
        long start = SystemClock.uptimeMillis();
        Device d = new Device().launch();
        assertTrue(d.top() instanceof HomeGuideActivity);
        assertTrue("the launch screen holds 2 s", SystemClock.uptimeMillis() - start >= 2000);
        d.tap("btn_enter");
        assertTrue("enter works only on the last page", d.top() instanceof HomeGuideActivity);
        ((ViewPager) d.find("viewpager")).setCurrentItem(3);
        d.settle().tap("btn_enter");
        assertEquals(MainActivity.class, d.top().getClass());

        Device again = new Device().launch();
        assertEquals(MainActivity.class, again.top().getClass());
    }

    @Test
    public void storedLoginSignsInAtLaunch() {
        Device d = Device.start(true);
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(Device.PHONE, MApplication.getInstance().getUser(d.app()).getUser().getPhone());
    }
}
