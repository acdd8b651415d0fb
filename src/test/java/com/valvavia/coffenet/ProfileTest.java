/*
 * Drives the app through Robolectric, one screen at a time, to check the profile, profile editing,
 * password change, phone binding, privacy, settings, feedback, update check and bound accounts.
 * Each test starts a Device, taps views by id name or visible text, and then checks both the
 * screen and the record the server stores, read back over HTTP through server and profile. The
 * small helpers read a view's text, the newest toast and the newest dialog, so each assertion
 * refers to whatever the last action left behind. Tests that switch the Device offline switch it
 * back in a finally block.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvavia.coffenet.base.activity.AboutUsActivity;
import com.valvavia.coffenet.base.activity.FeedBackActivity;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.activity.PrivacySetActivity;
import com.valvavia.coffenet.base.activity.SettingActivity;
import com.valvavia.coffenet.base.activity.UserAgreementActivity;
import com.valvavia.coffenet.base.activity.VersionInfoActivity;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.SideBar;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.photo.activity.PictureDetailActivity;
import com.valvavia.coffenet.user.activity.BindAccountActivity;
import com.valvavia.coffenet.user.activity.BindPhoneActivity;
import com.valvavia.coffenet.user.activity.ChooseCityActivity;
import com.valvavia.coffenet.user.activity.EditeUserInfoActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.ModifyPasswordActivity;
import com.valvavia.coffenet.user.activity.UserInfoActivity;
import com.valvavia.coffenet.user.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipFile;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Profile, profile edits, password, phone, privacy, settings and update, bound accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A seeded account with a passport name and no phone (as a third-party sign-in leaves it). */
    private static final String NO_PHONE_PASSPORT = "wangba_yemao";


    /**
     * Casts the found view to TextView, so a key that names a view of another type fails here with
     * ClassCastException rather than with a failed assertion.
     */
    private static String text(Device d, String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    /**
     * Reads only the newest toast, so a test that expects the same text twice in a row calls
     * ShadowToast.reset in between; otherwise the first toast could satisfy the second check.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** POSTs to the backend stand-in (reached through the JVM's proxy, as the app reaches it); returns the reply. */
    private static JsonObject server(String path, String... kv) {
        // Reads kv as name, value, name, value; an odd count throws ArrayIndexOutOfBoundsException
        // on the last name, and an empty kv posts an empty form.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request req = new Request.Builder().url("http://api.example/api/" + path).post(form.build()).build();
        // try-with-resources closes the response once its body is read, and any IOException
        // becomes an AssertionError, so the calling test fails at this point without declaring the
        // checked exception.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            // The reply must be a JSON object at the top level; any other JSON makes
            // getAsJsonObject throw IllegalStateException.
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's profile of a user, as another user sees it. */
    private static JsonObject profile(String uid) {
        // Returns only the data member; a reply without one gives null, and the caller's next get
        // on it throws NullPointerException.
        return server("user/detail", "toUid", uid).getAsJsonObject("data");
    }

    private static boolean canLogin(String passport, String password) {
        // Judges success by the status field in the reply body, not by the HTTP code; tests use it
        // to prove that a password change or a phone binding reached the server.
        return server("user/login/passport", "passport", passport, "password", password).get("status").getAsInt() == 200;
    }

    /** Signs in through the login screen (Mine tab header) with the given account. */
    private static Device signIn(String passport, String password) {
        // Starts signed out, so the Mine header leads to the login screen; the last check needs
        // exactly MainActivity on top, which proves the login finished instead of staying on
        // LoginActivity.
        Device d = Device.start(false);
        d.tap("main_tab_four").tap("layout_mine");
        assertTrue(d.top() instanceof LoginActivity);
        d.type("et_user_name", passport).type("et_password", password).tap("btn_login");
        assertEquals(MainActivity.class, d.top().getClass());
        return d;
    }

    /** Mine tab → profile → edit. */
    private static Device openHub(Device d) {
        // Needs a signed-in user: for a guest the Mine header opens LoginActivity, and the tap on
        // tv_modify_info would not reach the edit screen.
        d.tap("main_tab_four").tap("layout_mine").tap("tv_modify_info");
        assertTrue(d.top() instanceof EditeUserInfoActivity);
        return d;
    }

    /** Taps the commenter's avatar in row n of the match's comments. */
    private static Device tapCommentAvatar(Device d, int n) {
        // getChildAt counts rows that are laid out on screen, so n is a visible row index, not an
        // adapter position, and the row must already be visible.
        ViewGroup comments = (ViewGroup) d.find("lv_comment");
        comments.getChildAt(n).findViewById(R.id.iv_user_icon).performClick();
        return d.settle();
    }

    /** Match tab → match 101, the 4th row of the first page (102, 103, 104, 101, 105). */
    private static Device openMatch101(Device d) {
        // Keeps the pager child whose left edge equals the pager's scroll offset, which is the
        // page on screen; if no child matches, list stays null and the next line throws
        // NullPointerException.
        ListView list = null;
        ViewPager vp = (ViewPager) d.find("view_pager");
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            if (child.getLeft() == vp.getScrollX()) {
                list = (ListView) child.findViewById(R.id.lv_match_list);
            }
        }
        // Index 3 is the fourth item; adding the header count turns it into a ListView position,
        // and subtracting the first visible position on the next line turns that into a child
        // index. With one header and no scrolling, pos is 4 and the row is child 4.
        int pos = 3 + list.getHeaderViewsCount();
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        // performItemClick calls the list's item click listener with position pos and id 0, so the
        // row is opened without dispatching a touch.
        list.performItemClick(row, pos, 0);
        d.settle();
        assertTrue(d.top() instanceof MatchDetailActivity);
        return d;
    }

    private static int drawableId(ImageView v) {
        // Drawable itself carries no resource id, so the shadow's record of the id it was created
        // from is what lets tests compare against R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static boolean loadingShown() {
        // Sees only the most recent dialog: null when none has been shown, and an earlier loading
        // dialog that a later dialog replaced is not looked at.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void ownProfileShowsDetailsAndItsTapsOpenTheirScreens() {
        // Starts signed in, so the Mine header opens the owner's own profile instead of the login
        // screen.
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_mine");
        assertTrue(d.top() instanceof UserInfoActivity);
        assertEquals("江城小飞侠", text(d, "tv_nickname"));
        assertEquals("周末约开黑，上分带飞", text(d, "tv_description"));
        assertEquals("狮子座", text(d, "tv_constellation"));
        assertEquals("武汉", text(d, "tv_location"));
        assertTrue(d.find("tv_modify_info").isShown());
        // On one's own profile the edit link is shown and layout_bottom is hidden.
        assertFalse(d.top().findViewById(R.id.layout_bottom).isShown());

        d.tap("iv_user_icon");
        assertTrue(d.top() instanceof PictureDetailActivity);
        d.back();
        // Opens row 0 of each list in turn; every back must bring UserInfoActivity to the top
        // again, or the next list lookup would search the wrong screen.
        d.item("lv_game_role", 0);
        assertTrue(d.top() instanceof GameRoleDetailActivity);
        d.back();
        d.item("lv_user_group", 0);
        assertTrue(d.top() instanceof ChatActivity);
        d.back();
        d.item("lv_love_bar", 0);
        assertTrue(d.top() instanceof CoffenetDetailActivityV3);
        d.back();
        assertTrue(d.top() instanceof UserInfoActivity);
        d.tap("iv_back");
        assertEquals(MainActivity.class, d.top().getClass());
    }

    @Test
    public void othersProfileHidesPrivateDetailsAndOffersChat() {
        // The seeded comment order matters here: row 1 belongs to a user with a private profile
        // and row 0 to one with a public profile.
        Device d = openMatch101(Device.start(true));
        tapCommentAvatar(d, 1);
        assertTrue(d.top() instanceof UserInfoActivity);
        assertEquals("光谷一枝花", text(d, "tv_nickname"));
        assertTrue(d.find("tv_userinfo_hide_tip").isShown());
        assertFalse(d.top().findViewById(R.id.layout_userinfo).isShown());
        assertFalse(d.top().findViewById(R.id.tv_modify_info).isShown());
        // Both buttons are found by their visible text and both open the chat; the first also
        // checks that the userId extra carries the other user's id in its m_ form.
        d.tap("打招呼");
        assertTrue(d.top() instanceof ChatActivity);
        assertEquals("m_10002", d.top().getIntent().getStringExtra("userId"));
        d.back().tap("发消息");
        assertTrue(d.top() instanceof ChatActivity);
        // Back from the chat, then iv_back closes the profile, leaving the match screen on top for
        // the next avatar tap.
        d.back().tap("iv_back");

        tapCommentAvatar(d, 0);
        assertEquals("江汉路老司机", text(d, "tv_nickname"));
        assertEquals("天蝎座", text(d, "tv_constellation"));
        assertFalse(d.top().findViewById(R.id.tv_userinfo_hide_tip).isShown());
    }

    @Test
    public void othersProfileThatFailedToLoadIgnoresAvatarTaps() {
        Device d = openMatch101(Device.start(true));
        // Switching the device offline before the avatar tap means the profile opens but its data
        // never loads; finally switches it back even when a step throws, so the state does not
        // reach other tests.
        Device.offline(true);
        try {
            // With nothing loaded, the avatar tap must do nothing and leave UserInfoActivity on
            // top instead of opening the picture viewer.
            tapCommentAvatar(d, 1).tap("iv_user_icon");
        } finally {
            Device.offline(false);
        }
        assertTrue(d.top() instanceof UserInfoActivity);
    }

    @Test
    public void profileEditsSaveAndShowOnReturn() {
        // Each edit below is saved to the server as it is made, so one profile read afterwards can
        // check all five fields at once.
        Device d = openHub(Device.start(true));

        d.tap("layout_nickname").type("et_nickname", "江城大飞侠").tap("保存");
        assertTrue(d.top() instanceof EditeUserInfoActivity);
        assertEquals("江城大飞侠", text(d, "tv_nickname"));

        // The screen shows the chosen sex as its label, while the server stores the gender as F.
        d.tap("layout_sex").tap("tv_woman");
        assertEquals("女", text(d, "tv_sex"));

        d.tap("layout_signature").type("et_signature", "只打排位").tap("title_bar_right");
        d.tap("layout_love_bar").type("et_love_bar", "极速电竞馆(光谷店)").tap("title_bar_right");
        assertTrue(d.top() instanceof EditeUserInfoActivity);

        d.tap("layout_constellation");
        // The submitted sign is whichever item the wheel settles on, so the expected value depends
        // on the seeded starting sign and on the length of the fling.
        d.swipe("wv_option", "up");                     // the wheel glides on and rests on an item
        d.tap("btnSubmit");
        assertEquals("射手座", text(d, "tv_constellation"));

        JsonObject me = profile("10001");
        assertEquals("江城大飞侠", me.get("nickname").getAsString());
        assertEquals("F", me.get("gender").getAsString());
        assertEquals("只打排位", me.get("memo").getAsString());
        assertEquals("极速电竞馆(光谷店)", me.get("loveBar").getAsString());
        assertEquals("射手座", me.get("star").getAsString());

        // The profile page must show the new values when it is reached by back, and the main
        // screen after iv_back must show the new nickname and the girl icon for the changed sex.
        d.back();
        assertTrue(d.top() instanceof UserInfoActivity);
        assertEquals("江城大飞侠", text(d, "tv_nickname"));
        assertEquals("只打排位", text(d, "tv_description"));
        assertEquals("射手座", text(d, "tv_constellation"));
        d.tap("iv_back");
        assertEquals("江城大飞侠", text(d, "tv_nickname"));
        assertEquals(R.drawable.icon_girl, drawableId((ImageView) d.find("iv_sex")));
    }

    @Test
    public void cityChooserSearchesJumpsAndSavesListedOrLocatedCity() {
        Device d = openHub(Device.start(true));
        d.tap("layout_location");
        assertTrue(d.top() instanceof ChooseCityActivity);
        ListView list = (ListView) d.find("listview");
        // More than 50 rows proves that the full list has loaded, not just a header row or a short
        // search result.
        assertTrue("the city list loads", list.getAdapter().getCount() > 50);

        // A–Z sidebar: touching "W" brings the first W city to the top.
        SideBar bar = (SideBar) d.find("sidebar");
        // Aims at the middle of the slot of the fourth letter from the end: with n letters, slot k
        // spans height*k/n to height*(k+1)/n, so y = height*(n-4+0.5)/n; with 26 letters and a
        // height of 540 that is 540*22.5/26, about 467.3.
        float y = bar.getHeight() * (SideBar.LETTERS.length - 4 + 0.5f) / SideBar.LETTERS.length;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share downTime t and the UP is stamped 10 ms later; the DOWN alone should
        // already show the centre hint.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        d.settle();
        assertEquals("W", text(d, "centerHintTv"));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        d.settle();
        // The first visible row must open the W group and the row above it must not, which proves
        // the list scrolled exactly to the first W city; this needs a row above it, so W cannot be
        // the first group.
        assertEquals('W', ((CityBean) list.getAdapter().getItem(list.getFirstVisiblePosition())).getFirstLetter());
        assertNotEquals('W', ((CityBean) list.getAdapter().getItem(list.getFirstVisiblePosition() - 1)).getFirstLetter());

        // Search by pinyin, then by name.
        int all = list.getAdapter().getCount();
        // type replaces the search text each time; a pinyin query must shrink the list and still
        // leave the matching city findable by its displayed name.
        d.type("searchEt", "wuhan");
        assertTrue(list.getAdapter().getCount() < all);
        d.find("武汉市");
        d.type("searchEt", "xiamen");
        d.find("厦门市");
        d.type("searchEt", "北京");
        // Header rows are subtracted, and exactly one result shows that a search by name does not
        // also match a city whose pinyin has the same initials.
        assertEquals("北京 only, not 宝鸡", 1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // Picking the only row saves the city and returns to the edit screen, and the server keeps
        // the full listed name.
        d.item("listview", 0);
        assertTrue(d.top() instanceof EditeUserInfoActivity);
        assertEquals("北京市", text(d, "tv_location"));
        assertEquals("北京市", profile("10001").get("city").getAsString());

        // The located city from the header.
        d.tap("layout_location").tap("当前城市：武汉");
        assertEquals("武汉", text(d, "tv_location"));
        assertEquals("武汉", profile("10001").get("city").getAsString());
    }

    @Test
    public void cityChooserWithoutALocationSaysSoAndItsHeaderDoesNothing() {
        // Cleared before Device.start so the app starts with no located city.
        System.clearProperty("coffenet.lat");
        System.clearProperty("coffenet.lng");
        System.clearProperty("coffenet.city");
        Device d = openHub(Device.start(true));
        // The header shows the failure text and tapping it keeps the chooser open, so the saved
        // city stays the seeded one.
        d.tap("layout_location").tap("定位失败，请打开定位服务");
        assertTrue(d.top() instanceof ChooseCityActivity);
        assertEquals("武汉", profile("10001").get("city").getAsString());
    }

    /**
     * Plays the phone's gallery, camera and crop apps: the gallery hands back an image; the camera and the crop
     * write one to EXTRA_OUTPUT.
     */
    public static class PhotoApps extends Activity {
        /**
         * Answers ACTION_PICK with a fixed media content URI as its result data; any other action
         * must carry EXTRA_OUTPUT, since otherwise out is null and getPath throws
         * NullPointerException.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent in = getIntent();
            // The device hands the result back by the starting intent: drop the component that launching added.
            in.setComponent(null);
            if (Intent.ACTION_PICK.equals(in.getAction())) {
                setResult(RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            } else {
                Uri out = in.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // The output goes to the file path of the EXTRA_OUTPUT URI, and RESULT_OK is then
                // sent with no data, because the image is in that file.
                try (FileOutputStream f = new FileOutputStream(out.getPath())) {
                    f.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                setResult(RESULT_OK);
            }
            // finish hands the result set above back to the activity that started this one.
            finish();
        }
    }

    @Test
    public void avatarFromGalleryIsCroppedAndUploaded() {
        // Registers PhotoApps with the shadow package manager and gives it filters for pick, crop
        // and capture, so the app's implicit intents resolve to it instead of finding no handler.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName apps = new ComponentName(app.getPackageName(), PhotoApps.class.getName());
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(apps);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            pick.addDataType("image/*");
            crop.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        for (IntentFilter f : new IntentFilter[]{pick, crop, camera}) {
            // CATEGORY_DEFAULT is needed because implicit startActivity intents only resolve to
            // filters that declare it.
            f.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(apps, f);
        }

        Device d = openHub(Device.start(true));
        String before = profile("10001").get("avatar").getAsString();
        // The gallery path runs pick, then crop, then the upload before the next assertion; the
        // avatar URL must change both on the server and in the app's cached user.
        d.tap("layout_user_icon").tap("从相册选择");
        assertTrue(d.top() instanceof EditeUserInfoActivity);
        assertEquals("修改成功", toast());
        String after = profile("10001").get("avatar").getAsString();
        assertNotEquals(before, after);
        assertEquals(after, MApplication.getInstance().getUser(d.app()).getUser().getAvatar());

        // Reset so that the second success toast cannot be the first one read again.
        ShadowToast.reset();
        d.tap("layout_user_icon").tap("拍照");
        assertEquals("修改成功", toast());
        String newest = profile("10001").get("avatar").getAsString();
        assertNotEquals(after, newest);

        // The profile page after back and the main screen after iv_back must both show the newest
        // avatar URL.
        d.back();
        assertEquals(newest, ((MImageView) d.find("iv_user_icon")).getUrl());
        d.tap("iv_back");
        assertEquals(newest, ((MImageView) d.find("iv_user_icon")).getUrl());
    }

    @Test
    public void editChecksRefuseBadInputAndKeepAPrivateProfilePrivate() {
        // Signs in as another seeded account whose profile is private and whose memo is preset, so
        // the checks can prove that edits keep isPrivate at 1 and that refused edits change
        // nothing.
        Device d = openHub(signIn("13800000001", "123456"));
        d.tap("layout_nickname").type("et_nickname", "").tap("保存");
        assertEquals("请填写您的昵称", toast());
        // Nine characters are one over the eight allowed; the four-character name on the next step
        // is saved.
        d.type("et_nickname", "一二三四五六七八九").tap("保存");
        assertEquals("昵称不能超过8个字符", toast());
        d.type("et_nickname", "光谷辅助").tap("保存");
        assertTrue(d.top() instanceof EditeUserInfoActivity);
        JsonObject her = profile("10002");
        assertEquals("光谷辅助", her.get("nickname").getAsString());
        assertEquals("an edit keeps the profile private", 1, her.get("isPrivate").getAsInt());

        d.tap("layout_signature").type("et_signature", "").tap("title_bar_right");
        assertEquals("请输入内容", toast());
        // 31 characters, one over the limit of 30.
        d.type("et_signature", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一").tap("title_bar_right");
        assertEquals("您输入的字数太多，请保持在30字内", toast());
        // Back leaves the refused signature screen without saving, so the memo keeps the seeded
        // value checked at the end.
        d.back();
        // Replacing the NULs of a new char[151] gives a string of 151 characters, one over the
        // limit of 150.
        d.tap("layout_love_bar").type("et_love_bar", new String(new char[151]).replace('\0', '吧')).tap("title_bar_right");
        assertEquals("您输入的字数太多，请保持在150字内", toast());
        assertEquals("只玩辅助", profile("10002").get("memo").getAsString());
    }

    @Test
    public void changePasswordChecksThenSaves() {
        Device d = openHub(Device.start(true));
        d.tap("layout_modify_password");
        assertTrue(d.top() instanceof ModifyPasswordActivity);
        // The checks run in a fixed order: empty old password, bad old format, empty new password,
        // bad new format, and only then the server's check of the old password.
        d.tap("btn_complete");
        assertEquals("请输入原密码", toast());
        d.type("et_password_old", "12#45").tap("btn_complete");
        assertEquals("原密码格式不正确", toast());
        d.type("et_password_old", "654321").tap("btn_complete");
        assertEquals("请输入新密码", toast());
        d.type("et_password", "abc").tap("btn_complete");
        assertEquals("新密码须为6-16位字母、数字或下划线", toast());
        // 654321 is well formed but wrong, so only the server refuses it, and the screen stays
        // open.
        d.type("et_password", "newpass1").tap("btn_complete");
        assertEquals("原密码错误", toast());
        assertTrue(d.top() instanceof ModifyPasswordActivity);

        d.type("et_password_old", Device.PASSWORD).tap("btn_complete");
        assertEquals("密码修改成功", toast());
        assertTrue(d.top() instanceof EditeUserInfoActivity);
        // The new password also replaces the one kept in preferences under the key password.
        assertEquals("newpass1", PrefsManager.getInstance(d.app()).getString("password"));
        // Login with the new password works and login with the old one fails, which proves the
        // server changed it.
        assertTrue(canLogin(Device.PHONE, "newpass1"));
        assertFalse(canLogin(Device.PHONE, Device.PASSWORD));
    }

    @Test
    public void bindPhoneChecksThenBindsTheTypedNumber() {
        // The account has no phone, so the edit screen offers binding and refuses a password
        // change until a phone is bound.
        Device d = openHub(signIn(NO_PHONE_PASSPORT, "123456"));
        assertEquals("绑定手机", text(d, "tv_phone_title"));
        d.tap("layout_modify_password");
        assertEquals("请先绑定手机再修改", toast());
        assertTrue(d.top() instanceof EditeUserInfoActivity);

        d.tap("layout_bind_phone");
        assertTrue(d.top() instanceof BindPhoneActivity);
        d.tap("btn_get_code");
        assertEquals("请输入手机号", toast());
        d.type("et_phone", "12345").tap("btn_get_code");
        assertEquals("手机号格式不正确", toast());
        d.type("et_phone", "13900000005").tap("btn_get_code");
        assertEquals("验证码已发送，请注意查收", toast());
        // Once a code is sent, btn_get_code is disabled, so it cannot be tapped again at once.
        assertFalse(d.find("btn_get_code").isEnabled());
        d.tap("btn_confirm");
        assertEquals("请输入验证码", toast());
        // 000000 only gets past the empty-code check; once a password is typed it is sent and the
        // server refuses it.
        d.type("et_code", "000000").tap("btn_confirm");
        assertEquals("请输入密码", toast());
        d.type("et_password", "bindpw1").tap("btn_confirm");
        assertEquals("验证码错误", toast());

        // BackendServer.lastCode reads the code issued for that number, so the real code is typed
        // and the binding succeeds; a login with the new phone and password then proves the server
        // stored both.
        d.type("et_code", BackendServer.lastCode("13900000005")).tap("btn_confirm");
        assertEquals("绑定成功", toast());
        assertTrue(canLogin("13900000005", "bindpw1"));
    }

    @Test
    public void privacySwitchHidesTheProfileAndBack() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_setting").tap("tv_privacy_set");
        assertTrue(d.top() instanceof PrivacySetActivity);
        ImageView sw = (ImageView) d.find("iv_switch_privacy");
        // The switch starts on for a public profile: on means visible and off means private, as
        // the server's isPrivate values below show.
        assertEquals(R.drawable.icon_switch_on, drawableId(sw));

        d.tap("layout_privacy_set");
        assertEquals(1, profile("10001").get("isPrivate").getAsInt());
        assertEquals(R.drawable.icon_switch_off, drawableId(sw));
        // Two backs return to the main screen; the owner's own profile still shows its details
        // while it is private.
        d.back().back().tap("layout_mine");
        assertTrue("the owner still sees a private profile", d.find("layout_userinfo").isShown());
        d.tap("iv_back").tap("layout_setting");

        // Reopening the page must show the saved state rather than default back to on.
        d.tap("tv_privacy_set");
        sw = (ImageView) d.find("iv_switch_privacy");
        assertEquals("the page shows the saved state", R.drawable.icon_switch_off, drawableId(sw));
        d.tap("layout_privacy_set");
        assertEquals(0, profile("10001").get("isPrivate").getAsInt());
        assertEquals(R.drawable.icon_switch_on, drawableId(sw));
    }

    @Test
    public void settingsAboutAgreementAndVersionHistory() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_setting");
        assertTrue(d.top() instanceof SettingActivity);
        assertEquals("当前版本：1.0", text(d, "tv_version"));

        d.tap("tv_about_us");
        assertTrue(d.top() instanceof AboutUsActivity);
        assertEquals("战吧电竞V1.0", text(d, "tv_version"));
        d.back().tap("tv_user_agreement");
        assertTrue(d.top() instanceof UserAgreementActivity);
        assertTrue(text(d, "tv_agreement").length() > 100);
        d.back().tap("tv_version_info");
        assertTrue(d.top() instanceof VersionInfoActivity);
        ListView list = (ListView) d.find("lv_version_info");
        // The history holds exactly two entries.
        assertEquals(2, list.getAdapter().getCount());
        d.find("1.1.0");
        d.find("战吧电竞首个版本");
        assertFalse(d.top().findViewById(R.id.tv_error).isShown());
        // Pulling up asks for the next (empty) page, pulling down reloads the first: nothing repeats.
        d.swipe("swipyrefreshlayout", "up").waitSeconds(1);
        assertEquals(2, list.getAdapter().getCount());
        d.swipe("swipyrefreshlayout", "down").waitSeconds(1);
        assertEquals(2, list.getAdapter().getCount());
        // Neither refresh may leave a loading dialog up.
        assertFalse(loadingShown());
    }

    @Test
    public void feedbackChecksSendsAndShowsServerRefusalWithoutALoadingDialog() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_setting").tap("tv_feed_back");
        assertTrue(d.top() instanceof FeedBackActivity);
        d.tap("btn_submit");
        assertEquals("请输入内容", toast());
        d.type("et_feedback", new String(new char[151]).replace('\0', '慢'));
        // The counter shows 151/150 while typing; the limit is only enforced when submitting.
        assertEquals("151/150", text(d, "tv_text_count"));
        d.tap("btn_submit");
        assertEquals("您输入的字数太多，请保持在150字内", toast());

        // Text of spaces gets past the client's empty check and is refused by the server with its
        // own message; the screen stays open and no loading dialog is left up.
        d.type("et_feedback", "   ").tap("btn_submit");
        assertEquals("请输入反馈内容", toast());
        assertFalse(loadingShown());
        assertTrue(d.top() instanceof FeedBackActivity);

        d.type("et_feedback", "江汉路店的网速有点慢").tap("btn_submit");
        assertEquals("提交成功，感谢您的反馈", toast());
        assertFalse(loadingShown());
        // A successful send closes feedback and returns to settings.
        assertTrue(d.top() instanceof SettingActivity);
    }

    @Test
    public void checkForUpdateOffersTheNewerVersionAndDownloadsIt() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_setting").tap("layout_check_update");
        // The update dialog is found by its title and release notes, and tapping its button starts
        // the download.
        d.find("发现新版本");
        d.find("1. 新增每日签到和任务中心\n2. 优化比赛详情页\n3. 修复已知问题");
        d.tap("立即更新");
        assertEquals("开始下载", toast());
        // Waits for the download before looking for the file, whose name carries the offered
        // version.
        d.waitSeconds(3);
        // The device has its SD card in: the service saves into its zhanbadianjing folder.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "zhanbadianjing/zhanbadianjing_1.1.0.apk");
        assertTrue(apk.exists());
        // Opening the file as a zip proves that a whole archive was saved, not an empty or cut-off
        // file.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.size() > 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertTrue(d.top() instanceof SettingActivity);
    }

    @Test
    public void checkForUpdateWithTheLatestInstalledSaysNoneNewer() {
        Device d = Device.start(true);
        // Raises the installed versionCode to 2 through the shadow's mutable package info, so the
        // offered version is no longer newer than the installed one.
        shadowOf(d.app().getPackageManager()).getInternalMutablePackageInfo(d.app().getPackageName()).versionCode = 2;
        d.tap("main_tab_four").tap("layout_setting").tap("layout_check_update");
        assertEquals("暂无可升级的版本", toast());
        assertFalse(loadingShown());
    }

    @Test
    public void unreachableServerLeavesNoLoadingDialogUp() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_setting");
        // Goes offline only after settings is open; both the update check and the feedback send
        // then fail, and each must dismiss its loading dialog.
        Device.offline(true);
        try {
            d.tap("layout_check_update");
            assertFalse("update check", loadingShown());
            d.tap("tv_feed_back").type("et_feedback", "江汉路店的网速有点慢").tap("btn_submit");
            assertFalse("feedback", loadingShown());
            assertEquals("网络错误", toast());
            assertTrue(d.top() instanceof FeedBackActivity);
        } finally {
            Device.offline(false);
        }
    }

    @Test
    public void guestIsSentToLoginForProfilePrivacyAndFeedback() {
        // Starts signed out: Mine, privacy and feedback each lead to the login screen, and
        // settings hides the logout button.
        Device d = Device.start(false);
        d.tap("main_tab_four").tap("layout_mine");
        assertTrue(d.top() instanceof LoginActivity);
        d.back().tap("layout_setting");
        assertFalse(d.top().findViewById(R.id.btn_exit_login).isShown());
        d.tap("tv_privacy_set");
        assertTrue(d.top() instanceof LoginActivity);
        d.back().tap("tv_feed_back");
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void bindAccountsAnswersForWeChatAndQq() {
        Device d = openHub(Device.start(true));
        d.tap("layout_bind_account");
        assertTrue(d.top() instanceof BindAccountActivity);
        // btn_bind_weibo is the button that answers with the not-installed toast checked here.
        d.tap("btn_bind_weibo");
        assertEquals("您还没有安装微信，请先安装微信客户端", toast());
        // The second button must neither leave the screen nor leave a loading dialog up, and
        // title_bar_left must then return to the edit screen.
        d.tap("btn_bind_qq");
        assertTrue(d.top() instanceof BindAccountActivity);
        assertFalse(loadingShown());
        d.tap("title_bar_left");
        assertTrue(d.top() instanceof EditeUserInfoActivity);
    }
}
