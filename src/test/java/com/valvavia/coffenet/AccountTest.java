/*
 * Robolectric tests that drive the account screens through Device, tapping and typing by view id
 * or text. They check the resulting top activity, the latest toast, the user held by MApplication,
 * PrefsManager values and the chat client's state. Each test starts from a fresh device, either as
 * a guest on the login screen via loginScreen or already signed in via Device.start(true). Answers
 * come from BackendServer, whose lastCode gives the verification code it issued. Steps run
 * strictly in order, and each assertion reads the state the previous taps left.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.valvavia.coffenet.base.activity.SettingActivity;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.help.DataCache;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.FindPasswordActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.RegisterActivity;
import com.valvavia.coffenet.user.activity.RegisterStepTwoActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.valvavia.coffenet.user.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

/** Password login, registration, password reset, QQ/WeChat, skip login, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Phone number the registration tests sign up. At the start of each test the backend has no
     * account for it, so the code request succeeds.
     */
    private static final String NEW_PHONE = "13900000009";


    /**
     * Resolves a string resource of the app under test, so assertions compare against the same
     * text the app shows.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Only the latest toast is visible, so each toast check must directly follow the action that
     * raised it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The signed-in user held by MApplication, null for a guest or after logout; tests use null to
     * prove that no login happened.
     */
    private static UserBean user() {
        return MApplication.getInstance().getUser(RuntimeEnvironment.getApplication());
    }

    /** A guest opens the login screen from the mine tab. */
    private static Device loginScreen() {
        // start(false) launches without a signed-in user, which is what sends the mine entry to
        // LoginActivity.
        Device d = Device.start(false);
        d.tap("main_tab_four").tap("layout_mine");
        assertEquals(LoginActivity.class, d.top().getClass());
        return d;
    }

    /** From the login screen: register NEW_PHONE with the code the server sent, up to step 2. */
    private static void registerStepOne(Device d, String password) {
        d.tap("layout_register");
        assertEquals(RegisterActivity.class, d.top().getClass());
        d.type("et_user_name", NEW_PHONE).tap("btn_get_code");
        assertEquals(str(R.string.toast_success_get_code), toast());
        // lastCode reads the code the backend issued for NEW_PHONE on the tap above, so
        // btn_get_code must run first.
        d.type("et_verification_code", BackendServer.lastCode(NEW_PHONE)).type("et_password", password).tap("btn_next");
        assertEquals(RegisterStepTwoActivity.class, d.top().getClass());
    }

    @Test
    public void passwordLoginSignsInStoresAndBroadcasts() {
        Device d = loginScreen();
        d.type("et_user_name", Device.PHONE).type("et_password", Device.PASSWORD).tap("btn_login");
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(Device.PHONE, user().getUser().getPhone());
        assertEquals("m_10001", EMClient.getInstance().getCurrentUser());
        PrefsManager prefs = PrefsManager.getInstance(d.app());
        assertEquals(Device.PHONE, prefs.getString("passport"));
        assertEquals(Device.PASSWORD, prefs.getString("password"));
        // Password login must store login_type 100; -1 is only the default returned for a missing
        // key.
        assertEquals(100, prefs.getInt("login_type", -1));
        boolean broadcast = false;
        // Passes if any sent broadcast has the action_login action, wherever it falls among the
        // others.
        for (Intent i : shadowOf(d.app()).getBroadcastIntents()) {
            broadcast |= "action_login".equals(i.getAction());
        }
        assertTrue("the login broadcast went out", broadcast);
        d.tap("main_tab_four");
        assertEquals("江城小飞侠", ((TextView) d.find("tv_nickname")).getText().toString());

        // the next launch reads the stored login back
        MApplication.getInstance().setUser(null);
        d.relaunch();
        assertEquals(Device.PHONE, user().getUser().getPhone());
    }

    @Test
    public void loginChecksInputNetworkAndServerAnswer() {
        Device d = loginScreen();
        // The checks come in order. A three-digit number fails the phone check, and passwords of 5
        // and 17 characters both fail the password check. A well-formed but wrong password then
        // reaches the server, whose message becomes the toast.
        d.type("et_user_name", "138").type("et_password", Device.PASSWORD).tap("btn_login");
        assertEquals(str(R.string.input_phone_number), toast());
        d.type("et_user_name", Device.PHONE).type("et_password", "12345").tap("btn_login");
        assertEquals(str(R.string.please_input_password), toast());
        d.type("et_password", "1234567890abcdefg").tap("btn_login");
        assertEquals(str(R.string.please_input_password), toast());
        d.type("et_password", "654321").tap("btn_login");
        assertEquals("账号或密码错误", toast());
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(user());

        ConnectivityManager cm = (ConnectivityManager) d.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login is refused with network_disable, and no user is set.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.type("et_password", Device.PASSWORD).tap("btn_login");
        assertEquals(str(R.string.network_disable), toast());
        assertNull(user());
    }

    @Test
    public void registerBothStepsSignsInWithTheNewProfile() throws IOException {
        Device d = loginScreen();
        registerStepOne(d, "abc123");

        // avatar: pick from the gallery, crop, upload
        d.tap("iv_head_icon").tap(str(R.string.choose_from_photo));
        // The gallery pick is fed in directly through onActivityResult, with request code 4355 and
        // a content URI. The screen answers by starting a crop activity for result.
        Activity two = d.top();
        ((RegisterStepTwoActivity) two).onActivityResult(4355, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(two).getNextStartedActivityForResult().intent;
        // The crop intent's output extra names the file the screen will read back. The test writes
        // a few bytes there, creating the parent folder first so the stream can open.
        File out = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            f.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Returning RESULT_OK from the crop makes the screen upload the file. settle then runs the
        // pending work so the upload toast can be checked.
        shadowOf(two).receiveResult(crop, Activity.RESULT_OK, null);
        d.settle();
        assertEquals(str(R.string.toast_success_upload), toast());

        d.type("et_nickname", "汉口新人").tap("rb_woman").tap("btn_next");
        assertEquals(MainActivity.class, d.top().getClass());
        UserInfoBean info = user().getUser();
        assertEquals(NEW_PHONE, info.getPhone());
        assertEquals("汉口新人", info.getNickname());
        // Choosing rb_woman must store gender F, and a finished profile gives ustatus 2; the
        // half-registered account in the next test shows 1.
        assertEquals("F", info.getGender());
        assertEquals(2, info.getUstatus());
        // The avatar URL is the assertion message, so a failing prefix check prints the actual
        // value.
        assertTrue(info.getAvatar(), info.getAvatar().startsWith("http://img.example/user/"));
    }

    @Test
    public void registerStepOneChecksAndServerErrors() {
        Device d = loginScreen();
        d.tap("layout_register");
        // Checks in order: empty phone, then a malformed number, then a number the backend already
        // has, whose server message becomes the toast.
        d.tap("btn_get_code");
        assertEquals(str(R.string.please_input_phone), toast());
        d.type("et_user_name", "12345").tap("btn_get_code");
        assertEquals(str(R.string.please_input_right_phone), toast());
        d.type("et_user_name", Device.PHONE).tap("btn_get_code");
        assertEquals("该手机号已注册", toast());

        // btn_next checks the code first, then password presence, then the password format for ab
        // 12. Only after that does the server reject the made-up code.
        d.type("et_user_name", NEW_PHONE).tap("btn_next");
        assertEquals(str(R.string.please_input_code), toast());
        d.type("et_verification_code", "000000").tap("btn_next");
        assertEquals(str(R.string.please_input_password), toast());
        d.type("et_password", "ab 12").tap("btn_next");
        assertEquals(str(R.string.password_invalid_format), toast());
        d.type("et_password", "abc123").tap("btn_next");
        assertEquals("验证码错误", toast());
        assertEquals(RegisterActivity.class, d.top().getClass());
    }

    @Test
    public void stepTwoChecksAndAnUnfinishedProfileReturnsToStepTwoAtLogin() {
        Device d = loginScreen();
        registerStepOne(d, "abc123");
        // btn_next with every field empty shows the sex message, so sex is checked before the
        // nickname.
        d.tap("btn_next");
        assertEquals(str(R.string.please_choose_sex), toast());
        d.tap("rb_man").tap("btn_next");
        assertEquals(str(R.string.please_input_nickname), toast());
        // A 17-character nickname exceeds the limit, and a name with an emoji is refused; neither
        // creates a user.
        d.type("et_nickname", "一二三四五六七八九十一二三四五六七").tap("btn_next");
        assertEquals(str(R.string.nickname_limit_tip), toast());
        d.type("et_nickname", "江城\uD83D\uDE00").tap("btn_next");
        assertEquals(str(R.string.nickname_no_emoji_tip), toast());
        assertNull(user());

        // Leaving step two and logging in with the half-registered account reopens step two, with
        // ustatus 1 marking the unfinished profile.
        d.tap("title_bar_left");
        assertEquals(LoginActivity.class, d.top().getClass());
        d.type("et_user_name", NEW_PHONE).type("et_password", "abc123").tap("btn_login");
        assertEquals(RegisterStepTwoActivity.class, d.top().getClass());
        assertEquals(1, user().getUser().getUstatus());
    }

    @Test
    public void forgottenPasswordResetsAndTheNewPasswordLogsIn() {
        Device d = loginScreen();
        d.tap("layout_forget_password");
        assertEquals(FindPasswordActivity.class, d.top().getClass());
        d.type("et_user_name", Device.PHONE).tap("btn_get_code");
        assertEquals(str(R.string.toast_success_get_code), toast());
        // The code must be the one just issued for Device.PHONE by the btn_get_code tap above.
        d.type("et_verification_code", BackendServer.lastCode(Device.PHONE)).type("et_password", "newpass1")
                .tap("btn_complete");
        assertEquals(str(R.string.toast_success_edit), toast());
        assertEquals(LoginActivity.class, d.top().getClass());

        // After the reset the old Device.PASSWORD is refused, and only newpass1 signs in.
        d.type("et_user_name", Device.PHONE).type("et_password", Device.PASSWORD).tap("btn_login");
        assertEquals("账号或密码错误", toast());
        d.type("et_password", "newpass1").tap("btn_login");
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(Device.PHONE, user().getUser().getPhone());
    }

    @Test
    public void resetChecksAndServerErrors() {
        Device d = loginScreen();
        d.tap("layout_forget_password");
        // A number the backend does not know is refused as soon as a code is requested.
        d.type("et_user_name", "13700000000").tap("btn_get_code");
        assertEquals("该手机号未注册", toast());
        // With the phone filled, the missing code is reported. Clearing the phone brings up the
        // phone message even though the code is still empty, so the phone is checked first.
        d.tap("btn_complete");
        assertEquals(str(R.string.please_input_code), toast());
        d.type("et_user_name", "").tap("btn_complete");
        assertEquals(str(R.string.input_register_phone_number), toast());
        d.type("et_user_name", Device.PHONE).type("et_verification_code", "000000").tap("btn_complete");
        assertEquals(str(R.string.input_new_password), toast());
        d.type("et_password", "a").tap("btn_complete");
        assertEquals(str(R.string.password_invalid_format), toast());
        d.type("et_password", "newpass1").tap("btn_complete");
        assertEquals("验证码错误", toast());
        assertEquals(FindPasswordActivity.class, d.top().getClass());
    }

    @Test
    public void qqAnswersCancelledAndWechatIsNotInstalled() {
        Device d = loginScreen();
        // The QQ login answers as cancelled here, so the screen stays and no user is set; WeChat
        // reports that it is not installed.
        d.tap("btn_qq_login");
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(user());
        d.tap("btn_weixin_login");
        assertEquals(str(R.string.text_weixin_not_found), toast());
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void storedQqLoginSignsInByOpenIdAtLaunch() {
        // Seeds a stored QQ login before launch: login_type 1, the openid as passport and a token
        // as password.
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("is_guide_show_version", 1);
        prefs.putString("passport", "QQOPENID01");
        prefs.putString("password", "qqtoken");
        prefs.putInt("login_type", 1);
        Device d = new Device().launch();
        // Relaunching with the same stored openid must reach the same account uid.
        String uid = user().getToken().getUid();
        MApplication.getInstance().setUser(null);
        d.relaunch();
        assertEquals("the same openid finds the same account", uid, user().getToken().getUid());
    }

    @Test
    public void skipLoginOpensMainAsGuestWithoutLogout() {
        Device d = loginScreen();
        // btn_into_main enters as a guest: no user is set, and SettingActivity hides
        // btn_exit_login.
        d.tap("btn_into_main");
        assertEquals(MainActivity.class, d.top().getClass());
        assertNull(user());
        d.tap("main_tab_four").tap("layout_setting");
        assertEquals(SettingActivity.class, d.top().getClass());
        assertFalse("a guest gets no logout button", d.top().findViewById(R.id.btn_exit_login).isShown());
    }

    @Test
    public void logoutFromSettingsClearsLoginAndChatCache() {
        // start(true) signs in, and that also fills the easemob cache with the chat uid.
        Device d = Device.start(true);
        assertEquals("10001", DataCache.getNamedInstance(d.app(), "easemob").getString("EASEMOB_UID"));
        d.tap("main_tab_four").tap("layout_setting");
        d.tap("btn_exit_login");
        assertEquals(str(R.string.exit_confirm_text), ((TextView) d.find("tv_dialog_info")).getText().toString());
        // Cancel keeps the session: the screen stays on settings and the user is still signed in.
        d.tap("btn_cancel");
        assertEquals(SettingActivity.class, d.top().getClass());
        assertEquals(Device.PHONE, user().getUser().getPhone());

        // Confirming clears the user and empties passport, password and the easemob cache. It also
        // closes MainActivity, so back leaves nothing behind.
        d.tap("btn_exit_login").tap("btn_ok");
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(MainActivity.instance);
        assertNull(user());
        PrefsManager prefs = PrefsManager.getInstance(d.app());
        assertEquals("", prefs.getString("passport"));
        assertEquals("", prefs.getString("password"));
        // The same easemob cache is read through both CacheStore and DataCache, and both must come
        // back empty.
        assertEquals("", CacheStore.getInstance(d.app(), "easemob").getString("EASEMOB_UID"));
        assertEquals("", DataCache.getNamedInstance(d.app(), "easemob").getString("EASEMOB_PASSWORD"));
        d.back();
        assertNull("no main screen left behind the login screen", d.top());
    }
}
