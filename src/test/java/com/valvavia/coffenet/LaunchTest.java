/*
 * Drives the app's start-up on a simulated Device under Robolectric and checks where each kind of
 * launch lands. A first run goes through the guide pager. A stored login signs in to the account,
 * the chat client and the location. A refused or incomplete login leaves a guest, or sends the 消息
 * tab to login. Each test builds its own Device, and launchWithStoredLogin writes the preferences
 * a previous sign-in would leave before launching, so the app finds them on start.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.PrefsManager;

import com.valvavia.coffenet.launch.activity.HomeGuideActivity;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

/** Launch, first-run guide, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {


    @Test
    public void firstRunShowsGuideOnceThenMain() {
        // The clock is read before the launch so that the 2000 ms check covers the whole time the
        // launch screen is held, not just part of it.
        long start = SystemClock.uptimeMillis();
        Device d = new Device().launch();
        assertTrue(d.top() instanceof HomeGuideActivity);
        assertTrue("the launch screen holds 2 s", SystemClock.uptimeMillis() - start >= 2000);
        d.tap("btn_enter");
        // The first tap comes while the pager is still on its first page, so the guide must stay.
        // The three left swipes below bring it to its last page, where the same tap opens the main
        // screen.
        assertTrue("enter works only on the last page", d.top() instanceof HomeGuideActivity);
        d.swipe("viewpager", "left").swipe("viewpager", "left").swipe("viewpager", "left").tap("btn_enter");
        assertEquals(MainActivity.class, d.top().getClass());

        // The second launch must skip the guide, which shows that the guide's seen state outlived
        // the first launch.
        d.relaunch();
        assertEquals(MainActivity.class, d.top().getClass());
    }

    @Test
    public void storedLoginSignsInAtLaunch() {
        Device d = Device.start(true);
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(Device.PHONE, MApplication.getInstance().getUser(d.app()).getUser().getPhone());
        assertEquals("signed in to chat", "m_10001", EMClient.getInstance().getCurrentUser());
        // Coordinates are compared with a 1e-6 tolerance, because a double read back from the
        // location may differ in its last bits.
        assertEquals(114.2793, MApplication.getInstance().getLocation().getLongitude(), 1e-6);
    }

    /** The four tabs switch, each with its content; a chat message lights the badge on 消息. */
    @Test
    public void mainTabsSwitchAndShowTheirContent() {
        Device d = Device.start(true);
        assertEquals("战吧电竞", text(d, "title_bar_text"));
        d.find("网鱼周末胜场挑战");
        assertEquals("报名中", ((TextView) ((View) d.find("大乱斗助攻王").getParent()).findViewById(R.id.tv_status)).getText().toString());

        d.tap("main_tab_two");
        assertEquals("发现", text(d, "title_bar_text"));
        d.find("layout_near_coffenet");

        d.tap("main_tab_four");
        assertEquals("江城小飞侠", text(d, "tv_nickname"));
        assertEquals("3370", text(d, "tv_score"));

        // The badge sits inside the 消息 tab's view, so it is looked up under main_tab_three rather
        // than on the whole screen.
        View badge = d.find("main_tab_three").findViewById(R.id.iv_unread_msg_number_message);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        d.receive("m_10002", null, "今晚开黑吗");
        assertEquals(View.VISIBLE, badge.getVisibility());

        d.tap("main_tab_three");
        assertEquals(MainActivity.class, d.top().getClass());
        d.find("今晚开黑吗");

        d.tap("main_tab_index");
        d.find("网鱼周末胜场挑战");
    }

    /** Rule: 消息 needs a signed-in user with ustatus 2; others go to login and stay on their tab. */
    @Test
    public void messageTabSendsOthersToLogin() throws Exception {
        Device guest = Device.start(false);
        guest.tap("main_tab_two").tap("main_tab_three");
        assertEquals(LoginActivity.class, guest.top().getClass());
        guest.back();
        assertEquals(MainActivity.class, guest.top().getClass());
        assertEquals("发现", text(guest, "title_bar_text"));

        // an account registered without finishing its profile (ustatus 1)
        String phone = "13900000077";
        // Registering through the API, with the code read back from BackendServer, leaves an
        // account whose profile was never finished, without going through any screens.
        ApiRequests.requestRegisterCode(phone).execute().close();
        ApiRequests.registerByPhone(phone, Device.PASSWORD, BackendServer.lastCode(phone)).execute().close();
        Device half = launchWithStoredLogin(phone, Device.PASSWORD);
        assertEquals(phone, MApplication.getInstance().getUser(half.app()).getUser().getPhone());
        half.tap("main_tab_three");
        assertEquals(LoginActivity.class, half.top().getClass());
    }

    /** Rule: a stored login the server refuses leaves the launch to reach the main screen as a guest. */
    @Test
    public void refusedStoredLoginLaunchesAsGuest() {
        Device d = launchWithStoredLogin(Device.PHONE, "wrong1");
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // getUser gives null when no one is signed in, which shows the refused login stored no
        // user.
        assertNull(MApplication.getInstance().getUser(d.app()));
        d.tap("main_tab_four");
        assertEquals("点击登录", text(d, "tv_nickname"));
    }

    /** Launches (guide seen) with this phone login stored, as a previous sign-in leaves it. */
    private static Device launchWithStoredLogin(String phone, String password) {
        // These keys are what the launch reads for an earlier sign-in. The guide-version entry set
        // to 1 makes the launch skip the guide and go straight to the login attempt.
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("is_guide_show_version", 1);
        prefs.putString("passport", phone);
        prefs.putString("password", password);
        prefs.putInt("login_type", 100);
        return new Device().launch();
    }

    private static String text(Device d, String key) {
        // The cast holds only for keys that name a TextView; any other view fails here with a
        // ClassCastException.
        return ((TextView) d.find(key)).getText().toString();
    }
}
