/*
 * Collects a server and a role name and submits them to ApiRequests.gamePlayer. On create it shows
 * progress and requests the server list through ServerListCallback. fillServerNames copies server
 * names into serverNames, which the picker shows, and selectedServer must be set before a submit
 * is accepted. Four shortcut views insert fixed symbols at the cursor of the role field.
 * GameRoleBindCallback receives the bind response with the role name. onActivityResult closes this
 * screen on codes 102 and 997, which AuthRoleActivity sets.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.LolServer;
import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.base.widget.pickview.OptionPicker;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BindGameRoleActivity extends BaseActivity implements View.OnClickListener {

    /** 区服选择 */
    TextView serverSelector;
    private EditText roleInput;
    /**
     * Picker labels, kept in the same order as servers. fillServerNames only appends, so calling
     * it twice lists every server twice.
     */
    private ArrayList<String> serverNames = new ArrayList<String>();
    /**
     * fillServerNames does nothing while this is null.
     */
    List<LolServer> servers = null;
    /**
     * 专用符号
     */
    private TextView characterOne;
    private TextView characterTwo;
    private TextView characterThree;
    private TextView characterFour;

    private Button submitButton;
    /**
     * Must be non-null before onSubmit sends anything.
     */
    LolServer selectedServer = null;

    /**
     * Intent extra key of the BindRole handed to AuthRoleActivity.
     */
    static String bindRoleExtraKey() {
        return "key_bind_role";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_game_role);
        setTitleText("绑定角色");
        setBackButton();
        initViews();
        loadServers();
    }

    /**
     * 绑定游戏角色
     */
    private void bindRole(String sid, String roleName) {
        // Without a logged-in user only a toast is shown. Otherwise progress is shown and the uid
        // and access token go with the sid and name.
        UserBean user = MApplication.getInstance().getUser(this);
        if (user == null) {
            showToast("请先登录");
        } else {
            showProgress();
            ApiRequests
                    .gamePlayer(user.getUser().getUid(), user.getToken()
                            .getAccess_token(), 1, sid, roleName)
                    .execute(new GameRoleBindCallback(this, roleName));
        }
    }

    private void showServerPicker(ArrayList<String> serverNames) {
        // An empty list means fillServerNames has not run or servers was null; the chosen item
        // goes to ServerPickListener.
        OptionPicker.showPicker(this, serverNames, new ServerPickListener(this));
    }

    /**
     * 插入字符到游戏角色名
     */
    private void insertText(String value) {
        // The text is inserted at the selection start without replacing a selected range. For
        // example, "abcd" with the cursor at 2 becomes "ab丶cd".
        int currentPosition = roleInput.getSelectionStart();
        roleInput.getText().insert(currentPosition, value);
    }

    final void showTip(String message) {

        ConfirmDialog tipDlg = new ConfirmDialog(this);
        tipDlg.setTitle(getString(R.string.remind));
        tipDlg.setInfo(message);
        tipDlg.setOkButton(getString(R.string.ok), new DismissClickListener(this, tipDlg), true);
        tipDlg.show();
    }

    private void initViews() {
        characterOne = (TextView) findViewById(R.id.character_one);
        characterOne.setOnClickListener(this);
        characterTwo = (TextView) findViewById(R.id.character_two);
        characterTwo.setOnClickListener(this);
        characterThree = (TextView) findViewById(R.id.character_three);
        characterThree.setOnClickListener(this);
        characterFour = (TextView) findViewById(R.id.character_four);
        characterFour.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        roleInput = (EditText) findViewById(R.id.input_role_value);
        serverSelector = (TextView) findViewById(R.id.select_server_value);
        serverSelector.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                MobclickAgent.onEvent(getApplicationContext(), "event_bindrole_next");
                onSubmit();
                break;
            case R.id.select_server_value:
                showServerPicker(serverNames);
                break;
            case R.id.character_one:
                insertText("丿");
                break;
            case R.id.character_two:
                insertText("灬");
                break;
            case R.id.character_three:
                insertText("|");
                break;
            case R.id.character_four:
                insertText("丶");
                break;
        }
    }

    private void onSubmit() {
        // The server is checked before the role name, so when both are missing only the server
        // toast appears.
        if (this.selectedServer == null) {
            showToast("请选择游戏区服信息");
            return;
        }
        String roleName = roleInput.getText().toString();
        if (TextUtils.isEmpty(roleName)) {
            showToast("请输入角色名");
            return;
        }

        // The sid becomes a string by concatenation, for example 5 becomes "5".
        bindRole(this.selectedServer.getSid() + "", roleName);
    }

    private void loadServers() {
        showProgress();
        ApiRequests.lolServers().execute(new ServerListCallback(this));
    }

    final void fillServerNames() {
        if (servers != null) {
            for (LolServer server : servers) {
                serverNames.add(server.getSvrName());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 comes from AuthRoleActivity.back() and 997 from its hand-off after the result
        // screen. Both end this screen; any other code leaves it open for another try.
        if (resultCode == 102) {
            finish();
        } else if (resultCode == 997) {
            finish();
        }
    }
}
