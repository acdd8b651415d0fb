/*
 * Fragment that shows players near the device's last known location in a paged list.
 * onActivityCreated builds the adapter before calling the base class. onLoadStarted checks the
 * network and sends a request for the given page. ManitoResponseCallback later writes the results
 * into the shared adapter and errorView, and stops the refresh. Tapping a row opens the role
 * detail screen for that player's role name and server.
 */
package com.valvavia.coffenet.manito.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.fragment.FilterXListFragment;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.manito.adapter.ManitoListAdapter;
import com.valvavia.coffenet.manito.modle.Manito;
import com.valvavia.coffenet.user.bean.GameRoleBean;

public class ManitoListFragment extends FilterXListFragment {

    /**
     * Package-visible so ManitoResponseCallback can replace or append items, and null until
     * onActivityCreated runs.
     */
    ManitoListAdapter adapter;

    /**
     * Asks for 20 players around the location held by the application object, sending the
     * coordinates as decimal strings. The callback gets the same skip value, and 0 makes it
     * replace the list rather than append to it.
     */
    private void loadNearby(int skip) {
        BDLocation bdLocation = MApplication.getInstance().getLocation();
        ApiRequests.lolLbsHeroes(bdLocation.getLatitude() + "", bdLocation.getLongitude() + "", 20, skip)
                .execute(new ManitoResponseCallback(this, skip));

    }

    @Override
    protected void onLoadStarted(int page) {
        // Nothing happens while detached, because the network check needs the activity as a
        // context.
        if (getActivity() != null) {
            // When offline it shows error state 2 and makes neither the request nor the base-class
            // call.
            if (!CommonUtils.isNetworkAvailable(getActivity())) {
                errorView.showErrorState(2);
                return;
            }
            errorView.showLoadingIfHidden(refreshLayout);
            loadNearby(page);
            // The base class is told about the load only after the request has been sent.
            super.onLoadStarted(page);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.list_selector);
        // Gives a light 1dp divider between rows, converted to pixels for the screen density.
        listView.setDivider(new ColorDrawable(Color.parseColor("#f6f5fa")));
        listView.setDividerHeight(CommonUtils.dpToPx(getContext(), 1.0f));
        titleText.setText("附近大神");
        // This screen has no search, and the back button closes the host activity.
        searchButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter is kept if the fragment's activity is created again, and it is built before
        // the base call so it exists when the views are set up.
        if (adapter == null) {
            adapter = new ManitoListAdapter(getActivity());
        }
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view , final int position, long id) {
        super.onItemClick(parent, view, position, id);
        GameRoleBean gameRole = new GameRoleBean();
        Manito manito = (Manito) adapter.getItem(position);
        // Rows with no content, role name or server name do nothing. Null names become empty
        // strings, so a single isEmpty check covers both cases.
        if (manito != null && manito.getContent() != null){
            String roleName = manito.getContent().getRname()==null?"":manito.getContent().getRname();
            String serverName = manito.getContent().getSvrName()==null?"":manito.getContent().getSvrName();
            if(TextUtils.isEmpty(roleName)||TextUtils.isEmpty(serverName)){
                return;
            }

            gameRole.setName(roleName);
            gameRole.setSvrName(serverName);
            Intent intent = new Intent(getContext(), GameRoleDetailActivity.class);
            // The detail screen reads the role under the key GameRoleBean.
            intent.putExtra("GameRoleBean",gameRole);
            startActivity(intent);
        }
    }
}
