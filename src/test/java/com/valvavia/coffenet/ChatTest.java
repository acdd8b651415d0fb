/*
 * Robolectric tests of the group hub, the messages tab, the chat screen, chat notifications and
 * the picture viewer. They drive the app through Device and check on-screen lists, toasts, the
 * chat client's conversations and the notification manager. Helpers read list rows by adapter
 * position and text view id, skipping header and footer views. They click rows through
 * performItemClick, so the app's own item listeners run. Incoming chat traffic either comes
 * through Device.receive or is built with incoming and handed to the chat manager's
 * deliverMessage, after which settle lets the app react.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleDetailActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleListActivityV2;
import com.valvavia.coffenet.matchcircle.activity.MatchGroupMembersActivity;
import com.valvavia.coffenet.matchcircle.fragment.MatchGroupFragment;
import com.valvavia.coffenet.matchcircle.fragment.MatchMyGroupFragment;
import com.valvavia.coffenet.photo.activity.PictureDetailActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** Group hub and detail, messages tab, chat screen, chat notifications, picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {


    // ------------------------------------------------------------------ helpers

    private static <T extends Fragment> T fragment(Device d, Class<T> cls) {
        // Returns the first support fragment of the top activity that is an instance of cls. On a
        // miss the failure message includes the current screen. The top activity must be a
        // FragmentActivity.
        for (Fragment f : ((FragmentActivity) d.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + d.screen());
    }

    private static ListView groupList(Device d, Class<? extends Fragment> tab) {
        // Both hub tabs use the same list id, so the lookup is scoped to the given fragment's
        // view.
        return (ListView) fragment(d, tab).getView().findViewById(R.id.lv_match_circle_list);
    }

    private static int headers(AdapterView<?> list) {
        return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
    }

    /** The rows of a list (headers and footers left out): the text of the view textId in each. */
    private static List<String> names(AdapterView<?> list, int textId) {
        List<String> out = new ArrayList<>();
        // Footer views sit at the end of the adapter count, so the loop stops before them. For
        // example, 1 header, 6 groups and 1 footer give a count of 8 and rows at positions 1 to 6.
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        for (int i = headers(list); i < list.getAdapter().getCount() - footers; i++) {
            // getView with a null convertView builds a fresh row, so rows are read even when they
            // are off screen.
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The list position (headers counted) of the row showing text. */
    private static int rowOf(AdapterView<?> list, int textId, String text) {
        // names counts from the first real row, so the header count is added back to get an
        // adapter position.
        int i = names(list, textId).indexOf(text);
        assertTrue(text + " not in " + names(list, textId), i >= 0);
        return i + headers(list);
    }

    private static Device click(Device d, AdapterView<?> list, int pos) {
        // performItemClick calls the list's item click listener with a freshly built row, its
        // position and id. settle then lets the resulting screen open.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
        return d.settle();
    }


    private static String text(Device d, String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    private static Device signIn(String phone) {
        // Seeds passport, password and login type in the prefs before launch, so the app starts
        // signed in as the given phone.
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("is_guide_show_version", 1);
        prefs.putString("passport", phone);
        prefs.putString("password", Device.PASSWORD);
        prefs.putInt("login_type", 0);
        return new Device().launch();
    }

    private static Device groupHub(Device d) {
        d.tap("发现").tap("layout_match_circle");
        assertEquals(MatchCircleListActivityV2.class, d.top().getClass());
        return d;
    }

    /** An incoming text message as the chat server hands it to this device. */
    private static EMMessage incoming(String from, String to, boolean group, String text, String nickname) {
        // createReceiveMessage marks the message as incoming. The nickname and empty icon
        // attributes carry the sender's display data, as the app's own sent messages do.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        m.setTo(to);
        m.setChatType(group ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        m.addBody(new EMTextMessageBody(text));
        m.setAttribute("userinfo_nickname", nickname);
        m.setAttribute("userinfo_icon", "");
        return m;
    }

    private static EMMessage lastMessage(String conversationId) {
        // Looks the conversation up by its user or group id and fails with a clear message if none
        // exists.
        EMConversation c = EMClient.getInstance().chatManager().getAllConversations().get(conversationId);
        assertNotNull("no conversation " + conversationId, c);
        return c.getLastMessage();
    }

    private static String textOf(EMMessage m) {
        return ((EMTextMessageBody) m.getBody()).getMessage();
    }

    /** All groups / my groups, detail, join (chat opens), members with search, leave. */
    @Test
    public void groupHubJoinMembersLeave() {
        Device d = groupHub(Device.start(true));
        ListView all = groupList(d, MatchGroupFragment.class);
        List<String> groups = names(all, R.id.tv_group_name);
        // The all-groups tab lists six groups with the official one first; the signed-in user is
        // in three of them.
        assertEquals("战吧官方群", groups.get(0));
        assertEquals(6, groups.size());
        assertEquals(3, names(groupList(d, MatchMyGroupFragment.class), R.id.tv_group_name).size());

        click(d, all, rowOf(all, R.id.tv_group_name, "大乱斗助攻王群"));
        assertEquals(MatchCircleDetailActivity.class, d.top().getClass());
        assertEquals("大乱斗助攻王群", text(d, "tv_group_name"));
        assertEquals("0人", text(d, "tv_members_count"));
        // Joining shows the success toast and opens the group chat directly, titled with the group
        // name.
        d.tap("加入小组");
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ChatActivity.class, d.top().getClass());
        assertEquals("大乱斗助攻王群", text(d, "title"));

        d.back();
        assertEquals(MatchCircleListActivityV2.class, d.top().getClass());
        // Back on the hub, the my-groups tab now has four entries, and a tap on the joined group
        // opens its chat rather than the detail.
        assertEquals(4, names(groupList(d, MatchMyGroupFragment.class), R.id.tv_group_name).size());
        all = groupList(d, MatchGroupFragment.class);
        click(d, all, rowOf(all, R.id.tv_group_name, "大乱斗助攻王群"));
        assertEquals(ChatActivity.class, d.top().getClass());
        // button2 on the chat screen opens the group detail, which now counts the user as its one
        // member.
        d.tap("button2");
        assertEquals(MatchCircleDetailActivity.class, d.top().getClass());
        assertEquals("1人", text(d, "tv_members_count"));
        d.tap("layout_check_group_member");
        assertEquals(MatchGroupMembersActivity.class, d.top().getClass());
        assertEquals("[江城小飞侠]", names((AdapterView<?>) d.find("lv_match_circle_list"), R.id.tv_user_name).toString());
        // The search key filters the member list, and no member matches it here.
        d.type("et_search_key", "光谷");
        assertEquals(0, names((AdapterView<?>) d.find("lv_match_circle_list"), R.id.tv_user_name).size());
        d.back();

        d.tap("退出小组");
        assertEquals("leaving closes the detail and the group chat", MatchCircleListActivityV2.class, d.top().getClass());
        // After leaving, my groups is back to three.
        assertEquals(3, names(groupList(d, MatchMyGroupFragment.class), R.id.tv_group_name).size());
    }

    /** Rules: guest goes to login; expired badge in my groups; join refused; paging ends with a toast. */
    @Test
    public void groupHubRules() {
        Device guest = Device.start(false);
        guest.tap("发现").tap("layout_match_circle");
        // A guest is sent to login instead of the hub.
        assertEquals(LoginActivity.class, guest.top().getClass());

        Device d = groupHub(signIn("13800000001"));
        ListView mine = groupList(d, MatchMyGroupFragment.class);
        // For this account the expired group shows the iv_joined badge, and the live group does
        // not.
        int expired = rowOf(mine, R.id.tv_group_name, "新春开黑赛群");
        View row = mine.getAdapter().getView(expired, null, mine);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_joined).getVisibility());
        int live = rowOf(mine, R.id.tv_group_name, "江城杀神争霸赛群");
        assertEquals(View.GONE, mine.getAdapter().getView(live, null, mine).findViewById(R.id.iv_joined).getVisibility());

        d = groupHub(Device.start(true));
        ListView all = groupList(d, MatchGroupFragment.class);
        click(d, all, rowOf(all, R.id.tv_group_name, "新春开黑赛群"));
        // Joining an expired group is refused with the server's message, and the detail stays
        // open.
        d.tap("加入小组");
        assertEquals("该群已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(MatchCircleDetailActivity.class, d.top().getClass());
        d.back();
        // pulled up past its end, the all-groups tab finds no further page
        for (int i = 0; i < 8 && !"无更多数据".equals(ShadowToast.getTextOfLatestToast()); i++) {
            // Pulls up at most 8 times, 1.5 s apart, until the no-more-data toast appears. The
            // list still has 6 rows afterwards, so no page was added.
            d.swipe("swipyrefreshlayout", "up").waitSeconds(1.5);
        }
        assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(6, names(groupList(d, MatchGroupFragment.class), R.id.tv_group_name).size());
    }

    /** A group on another player's profile opens its detail unless the viewer is in it. */
    @Test
    public void groupDetailFromProfile() {
        Device d = groupHub(signIn("13800000001"));
        ListView mine = groupList(d, MatchMyGroupFragment.class);
        // Reaches a member profile through a group this account belongs to.
        click(d, mine, rowOf(mine, R.id.tv_group_name, "江城杀神争霸赛群"));
        d.tap("button2").tap("layout_check_group_member");
        AdapterView<?> members = (AdapterView<?>) d.find("lv_match_circle_list");
        click(d, members, rowOf(members, R.id.tv_user_name, "江城小飞侠"));
        assertEquals(UserInfoActivity.class, d.top().getClass());
        AdapterView<?> groups = (AdapterView<?>) d.find("lv_user_group");
        // A group the viewer is not in opens its detail with the join button; a group they are in
        // goes straight to chat.
        click(d, groups, rowOf(groups, R.id.tv_server_role, "网鱼周末胜场挑战群"));
        assertEquals("the viewer is not in this group", MatchCircleDetailActivity.class, d.top().getClass());
        assertEquals("加入小组", text(d, "btn_join"));
        d.back();
        click(d, groups, rowOf(groups, R.id.tv_server_role, "江城杀神争霸赛群"));
        assertEquals(ChatActivity.class, d.top().getClass());
    }

    /** Error path: with the network down both tabs offer a retry; the retry lists the groups without the official one. */
    @Test
    public void groupHubNetworkDown() throws Exception {
        Device d = Device.start(true);
        // The offline flag is switched off again in finally, so a failing check cannot leave later
        // steps without network.
        Device.offline(true);
        try {
            groupHub(d);
            for (Class<? extends Fragment> tab : java.util.Arrays.asList(MatchGroupFragment.class, MatchMyGroupFragment.class)) {
                // Both tabs must show the error view with its tip and retry button.
                View error = fragment(d, tab).getView().findViewById(R.id.error_view);
                assertEquals("网络连接失败，请检查网络后重试", ((TextView) error.findViewById(R.id.error_tip)).getText().toString());
                assertEquals(View.VISIBLE, error.findViewById(R.id.btn_errorview).getVisibility());
            }
        } finally {
            Device.offline(false);
        }
        // The retry runs after the network is back; the all-groups tab then fills with five rows.
        fragment(d, MatchGroupFragment.class).getView().findViewById(R.id.btn_errorview).performClick();
        d.settle();
        List<String> groups = names(groupList(d, MatchGroupFragment.class), R.id.tv_group_name);
        assertEquals(5, groups.size());
        assertTrue(!groups.contains("战吧官方群"));
    }

    /** Conversations from the chat client, unread badge, open, delete with confirm. */
    @Test
    public void messagesTab() {
        Device d = Device.start(true);
        // The unread badge sits on the messages tab and is checked before that tab is opened.
        View badge = d.find("main_tab_three").findViewById(R.id.iv_unread_msg_number_message);
        d.receive("m_10002", null, "今晚开黑吗");
        assertEquals(View.VISIBLE, badge.getVisibility());

        d.tap("消息");
        AdapterView<?> list = (AdapterView<?>) d.find("list");
        assertEquals("[今晚开黑吗]", names(list, android.R.id.text2).toString());
        // The one-second wait gives the second message a later time, so the newer conversation is
        // listed first.
        d.waitSeconds(1);
        d.receive("m_10003", null, "来了");
        assertEquals("[来了, 今晚开黑吗]", names(list, android.R.id.text2).toString());

        // Row 1 is the older conversation. The badge stays while row 0 is unread and turns
        // invisible once both are read.
        click(d, list, 1);
        assertEquals(ChatActivity.class, d.top().getClass());
        assertEquals("光谷一枝花", text(d, "title"));
        d.back();
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(d, list, 0);
        d.back();
        assertEquals("all read", View.INVISIBLE, badge.getVisibility());

        // A long press on row 0 asks before deleting. Cancel keeps both rows; confirm removes the
        // row and the m_10003 conversation in the chat client.
        d.hold("list", 0);
        assertEquals("是否删除聊天记录", text(d, "tv_dialog_info"));
        d.tap("取消");
        assertEquals(2, list.getAdapter().getCount());
        d.hold("list", 0);
        d.tap("好的");
        assertEquals("[今晚开黑吗]", names(list, android.R.id.text2).toString());
        assertEquals(null, EMClient.getInstance().chatManager().getAllConversations().get("m_10003"));
    }

    /** Rules: a group conversation finds its group for the details; an official notice opens as 战吧官方. */
    @Test
    public void messagesTabGroupAndOfficial() {
        Device d = Device.start(true);
        String me = EMClient.getInstance().getCurrentUser();
        d.receive("m_10002", "g1101", "集合");
        d.waitSeconds(1);
        EMMessage notice = incoming("admin", me, false, "比赛即将开始", "");
        // Type 3 on a message from admin is how this test marks the official notice.
        notice.setAttribute("ext_message_type", 3);
        EMClient.getInstance().chatManager().deliverMessage(notice);
        d.settle().tap("消息");
        AdapterView<?> list = (AdapterView<?>) d.find("list");
        assertEquals("[比赛即将开始, 集合]", names(list, android.R.id.text2).toString());

        // The notice, delivered last, is row 0 and opens under the official title. Row 1 is the
        // group chat, whose detail offers leave because the user is a member.
        click(d, list, 0);
        assertEquals("战吧官方", text(d, "title"));
        d.back();
        click(d, list, 1);
        assertEquals("江城杀神争霸赛群", text(d, "title"));
        d.tap("button2");
        assertEquals(MatchCircleDetailActivity.class, d.top().getClass());
        assertEquals("江城杀神争霸赛群", text(d, "tv_group_name"));
        assertEquals("退出小组", text(d, "btn_join"));
    }

    /** Group chat send with the message attributes, official group type, avatar to profile, say-hello. */
    @Test
    public void chatScreen() {
        Device d = groupHub(Device.start(true));
        ListView mine = groupList(d, MatchMyGroupFragment.class);
        click(d, mine, rowOf(mine, R.id.tv_group_name, "江城杀神争霸赛群"));
        assertEquals(ChatActivity.class, d.top().getClass());
        // Typing into edit and tapping button1 sends the message. It must carry the sender
        // nickname, the group name, type 0 and a positive send timestamp.
        d.type("edit", "周末一起上分").tap("button1");
        AdapterView<?> list = (AdapterView<?>) d.find("list");
        assertEquals("[周末一起上分]", names(list, android.R.id.text2).toString());
        EMMessage sent = lastMessage("g1101");
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("江城小飞侠", sent.getStringAttribute("userinfo_nickname", null));
        assertEquals("江城杀神争霸赛群", sent.getStringAttribute("to_userinfo_nickname", null));
        assertEquals(0, sent.getIntAttribute("ext_message_type", -1));
        assertTrue(Long.parseLong(sent.getStringAttribute("msgSendDate", "0")) > 0);

        // the avatar (the sender) opens the sender's profile
        d.tap(names(list, android.R.id.text1).get(0));
        assertEquals(UserInfoActivity.class, d.top().getClass());
        assertEquals("江城小飞侠", text(d, "tv_nickname"));
        d.back().back();

        mine = groupList(d, MatchMyGroupFragment.class);
        click(d, mine, rowOf(mine, R.id.tv_group_name, "战吧官方群"));
        d.type("edit", "收到").tap("button1");
        // A message to the official group is typed 4 rather than 0.
        assertEquals("official group", 4, lastMessage("g1000").getIntAttribute("ext_message_type", -1));
        d.back();

        // say-hello from a member's profile opens a one-to-one chat with the greeting sent
        mine = groupList(d, MatchMyGroupFragment.class);
        click(d, mine, rowOf(mine, R.id.tv_group_name, "江城杀神争霸赛群"));
        d.tap("button2").tap("layout_check_group_member");
        AdapterView<?> members = (AdapterView<?>) d.find("lv_match_circle_list");
        click(d, members, rowOf(members, R.id.tv_user_name, "光谷一枝花"));
        // layout_say_hello opens a one-to-one chat and sends the greeting at once, so the greeting
        // becomes the last message in m_10002.
        d.tap("layout_say_hello");
        assertEquals(ChatActivity.class, d.top().getClass());
        assertEquals("光谷一枝花", text(d, "title"));
        EMMessage hello = lastMessage("m_10002");
        assertEquals("你好，很高兴认识你！", textOf(hello));
        assertEquals(EMMessage.ChatType.Chat, hello.getChatType());
        assertEquals("光谷一枝花", hello.getStringAttribute("to_userinfo_nickname", null));
        assertEquals("[你好，很高兴认识你！]", names((AdapterView<?>) d.find("list"), android.R.id.text2).toString());
    }

    /** An @-message notifies and opens its chat; signed in elsewhere shows the notice and goes to login. */
    @Test
    public void notificationsAndSignedInElsewhere() throws Exception {
        Device d = Device.start(true);
        String me = EMClient.getInstance().getCurrentUser();
        EMMessage at = incoming("m_10002", "g1101", true, "@江城小飞侠 上号", "光谷一枝花");
        // em_at_message naming this user makes the group message a mention, and
        // to_userinfo_nickname gives the group name the chat title uses.
        at.setAttribute("em_at_message", me);
        at.setAttribute("to_userinfo_nickname", "江城杀神争霸赛群");
        EMClient.getInstance().chatManager().deliverMessage(at);
        d.settle();
        // Device.screen lists notifications, so their title and text are checked as printed.
        assertTrue(d.screen().contains("notification \"战吧电竞\" \"@江城小飞侠 上号\""));
        NotificationManager nm = (NotificationManager) d.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("光谷一枝花在群聊中@了你", all.get(0).tickerText.toString());
        // Opening the notification clears it and lands on that group's chat, with the message
        // shown.
        d.openNotification();
        assertEquals("a tap clears it", 0, shadowOf(nm).size());
        assertEquals(ChatActivity.class, d.top().getClass());
        assertEquals("江城杀神争霸赛群", text(d, "title"));
        assertEquals("[@江城小飞侠 上号]", names((AdapterView<?>) d.find("list"), android.R.id.text2).toString());

        // conflict reports this account as signed in elsewhere; a modal notice appears and the
        // chat client drops its current user.
        d.conflict();
        assertEquals("下线通知", text(d, "tv_dialog_title"));
        assertThrows("the notice is modal", IllegalArgumentException.class, () -> d.tap("button1"));
        assertEquals(null, EMClient.getInstance().getCurrentUser());
        // "好的" opens the login screen and then ends the process (System.exit): stop the exit here
        SecurityManager before = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            org.junit.Assume.assumeNoException("this JVM cannot stop System.exit", e);
        }
        try {
            // The click is performed directly because the blocked exit throws out of the click
            // handler.
            d.find("好的").performClick();
        } catch (SecurityException expected) {
            // the app ends itself after opening the login screen
        } finally {
            System.setSecurityManager(before);
        }
        // settle lets the login screen that was started before the exit come up.
        d.settle();
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    /** A profile photo opens the viewer; long press saves it; a tap closes it. */
    @Test
    public void pictureViewerSave() {
        Device d = groupHub(Device.start(true));
        ListView mine = groupList(d, MatchMyGroupFragment.class);
        click(d, mine, rowOf(mine, R.id.tv_group_name, "江城杀神争霸赛群"));
        d.tap("button2").tap("layout_check_group_member");
        AdapterView<?> members = (AdapterView<?>) d.find("lv_match_circle_list");
        click(d, members, rowOf(members, R.id.tv_user_name, "光谷一枝花"));
        d.tap("iv_user_icon");
        assertEquals(PictureDetailActivity.class, d.top().getClass());
        assertEquals("1/1", ((TextView) d.top().findViewById(R.id.tv_title)).getText().toString());
        // hold with a null index targets the view itself rather than a list position.
        d.hold("iv_content_vpp", null);
        d.tap("tv_save_image");
        // Polls at most 50 times, 0.2 s apart (about 10 s), because saving finishes
        // asynchronously.
        for (int i = 0; i < 50 && !"图片已保存到demoapp文件夹下".equals(ShadowToast.getTextOfLatestToast()); i++) {
            d.waitSeconds(0.2);
        }
        assertEquals("图片已保存到demoapp文件夹下", ShadowToast.getTextOfLatestToast());
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "demoapp").listFiles();
        // Exactly one file must land in the demoapp folder of external storage.
        assertEquals(1, saved.length);
        // A single tap on the picture closes the viewer and returns to the profile.
        d.tap("iv_content_vpp");
        assertEquals(UserInfoActivity.class, d.top().getClass());
    }

    /** Rules: swipe and dots move the page and title; delete asks first and returns the list left. */
    @Test
    public void pictureViewerSwipeDelete() {
        Device d = Device.start(true);
        Activity caller = d.top();
        ArrayList<String> pics = new ArrayList<>();
        pics.add("http://img.example/user/10001.jpg");
        pics.add("http://img.example/user/10002.jpg");
        pics.add("http://img.example/user/10003.jpg");
        // Starts the viewer directly with three URLs, index 0, network pictures and delete
        // allowed, under request code 7, so its result can be read after it closes.
        caller.startActivityForResult(new Intent(caller, PictureDetailActivity.class)
                .putStringArrayListExtra("DataList", pics).putExtra("isIntenetPic", true)
                .putExtra("index", 0).putExtra("isDelete", true), 7);
        d.settle();
        PictureDetailActivity viewer = (PictureDetailActivity) d.top();
        assertEquals("1/3", text(d, "tv_title"));
        d.swipe("viewpager", "left");
        assertEquals("2/3", text(d, "tv_title"));
        d.waitSeconds(0.5);
        android.view.ViewGroup dots = (android.view.ViewGroup) d.find("ll");
        // After the swipe, the dot for page 2 is disabled and the dot for page 1 is enabled, so
        // the current page's dot is the disabled one.
        assertTrue(!dots.getChildAt(1).isEnabled() && dots.getChildAt(0).isEnabled());
        // Clicking the third dot jumps to page 3.
        dots.getChildAt(2).performClick();
        d.settle();
        assertEquals("3/3", text(d, "tv_title"));

        d.tap("btn_delete");
        assertEquals("确定要删除这张图片吗？", text(d, "tv_dialog_info"));
        d.tap("取消");
        assertEquals("3/3", text(d, "tv_title"));
        // A confirmed delete removes the current, third picture, which leaves 2/2.
        d.tap("btn_delete").tap("确定");
        assertEquals("2/2", text(d, "tv_title"));
        d.tap("btn_back");
        // btn_back returns RESULT_OK with the remaining two URLs under DataList.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertEquals(pics.subList(0, 2), shadowOf(viewer).getResultIntent().getStringArrayListExtra("DataList"));
        assertEquals(MainActivity.class, d.top().getClass());
    }
}


