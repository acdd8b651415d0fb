/*
 * Lists the user's tasks with pull-to-refresh and an error/empty view. fetchTaskList sends the
 * request, and MyTaskLoadCallback passes the result to showTasks and updates the error view.
 * Tapping a row either opens the screen for that task or claims its reward through
 * TaskClaimCallback. A successful claim shows a dialog that closes itself and reloads the list.
 * Each fetch path needs the views that initViews looks up.
 */
package com.valvavia.coffenet.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.fragment.BaseFragment;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.task.adapter.MyTaskAdapter;
import com.valvavia.coffenet.task.adapter.OnTaskClickListener;
import com.valvavia.coffenet.task.bean.MyTaskBean;
import com.valvavia.coffenet.task.dialog.SignSuccessDialog;
import com.valvavia.coffenet.user.activity.AuthRoleActivity;
import com.valvavia.coffenet.user.activity.BindGameRoleActivity;
import com.valvavia.coffenet.user.activity.BindPhoneActivity;
import com.valvavia.coffenet.user.activity.EditeUserInfoActivity;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MyTaskFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ErrorViewListener,OnRefreshListener,OnTaskClickListener{

	private ListView taskListView;
	MyTaskAdapter adapter;
	private SwipyRefreshLayout refreshLayout;
	ErrorViewV2 errorView;
	
	/**
	 * Passed to the adapter with each result; the code here only ever resets it to 0.
	 */
	private int pageIndex = 0;

	/**
	 * Shared by the delayed refresh and the dialog auto-dismiss, so both run on the thread that
	 * created this fragment.
	 */
	private Handler handler = new Handler();
	
	/** 手机绑定*/
	private final int TASK_BIND_PHONE 	= 2;
	/** 认证角色*/
	private final int TASK_AUTH_ROLE 	= 3;
	/** 游戏首页*/
	private final int TASK_HOME_TAB_FIRST 	= 4;
	/** 修改资料*/
	private final int TASK_EDIT_USER_INFO 	= 5;
	/** 兑换首页*/
	private final int TASK_HOME_TAB_SECOND 	= 6;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loading indicator shown here is closed in finishRefreshing, which every response
		// path of the fetch calls.
		CommonUtils.showLoading(getContext());
		
		fetchTaskList();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_task_list, container, false);
	}
	
	
	protected void initViews(){
		taskListView = (ListView)getView().findViewById(R.id.lv_task_list);
		adapter = new MyTaskAdapter(getActivity(), new ArrayList<MyTaskBean>());
		taskListView.setAdapter(adapter);
		taskListView.setOnItemClickListener(this);
		adapter.setOnTaskClickListener(this);
		
		refreshLayout = (SwipyRefreshLayout) getView().findViewById(
				R.id.swipyrefreshlayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
		
		errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
		// The error view doubles as the list's empty view, so it shows whenever the adapter has no
		// rows.
		taskListView.setEmptyView(errorView);
		errorView.setReloadListener(this);
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
	
	void fetchTaskList() {
		UserBean userBean = MApplication.getInstance().getUser(getContext());
		// With no logged-in user no request is sent, but the spinner and loading dialog are still
		// closed so they do not stay on screen.
		if (userBean == null){
			finishRefreshing();
			return;
		}
		
		errorView.showLoadingIfHidden(refreshLayout);
		String uid 		= userBean.getUser().getUid();
		String access_token = userBean.getToken().getAccess_token();
		
		// The callback keeps a reference to this fragment and updates its list and error view once
		// the response arrives.
		ApiRequests.userTasks(uid, access_token).execute(new MyTaskLoadCallback(this));
	}
	
	
	void finishRefreshing() {
		refreshLayout.setRefreshing(false);
		CommonUtils.dismissDialog();
	}


	void showTasks(List<MyTaskBean> tasks){
		// Hands the parsed list to the adapter together with the current page index.
		adapter.updateTasks(pageIndex, tasks);
	}
	
	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// The reload starts 1000 ms after the pull; RefreshTaskRunnable then acts only for a TOP
		// pull, which is the only direction set in initViews.
		handler.postDelayed(new RefreshTaskRunnable(this, direction), 1000);
	}
	
	@Override
	public void onTaskClick(MyTaskBean task) {
		// Rows with no task key are ignored entirely, whatever their status.
		if(task == null || TextUtils.isEmpty(task.getTaskKey())) {
			return;
		}
		
		if(task.getUstatus() <= 0){
			navigateToTarget(task.getTaskId());
		}else { // 领取任务奖励
			claimTaskReward(task);
		}
	}
	
	@Override
	public void onReload() {
		errorView.clearStatus();
		refreshTasks();
	}

	/**
	 * Resets paging to the first page before fetching; both the reload button and pull-to-refresh
	 * use this path.
	 */
	public void refreshTasks() {
		pageIndex = 0;
		fetchTaskList();
	}
	
	/**
	 * Unknown ids fall through the switch and open nothing.
	 */
	void navigateToTarget(int taskId) {
		switch (taskId) {
		case TASK_BIND_PHONE: {
			Intent intentBindPhone = new Intent(getActivity(), BindPhoneActivity.class);
			startActivity(intentBindPhone);
			break;
		}
		case TASK_AUTH_ROLE: {
			if(MApplication.getInstance().getGameRole()==null){
				Intent intent = new Intent(getActivity(), BindGameRoleActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(getActivity(), AuthRoleActivity.class);
				startActivity(intent);	
			}
			break;
		}
		// Both home-tab cases select a tab on the existing main screen when one exists, then start
		// that screen either way so it comes to the front.
		case TASK_HOME_TAB_FIRST: {
			if(MainActivity.instance != null){
				MainActivity.instance.setTab(0);
				MainActivity.instance.switchTab();
			}
			Intent intent = new Intent(getActivity(), MainActivity.class);
			startActivity(intent);
			break;
		}
		case TASK_EDIT_USER_INFO: {
			Intent intent = new Intent(getActivity(), EditeUserInfoActivity.class);
			startActivity(intent);
			break;
		}
		case TASK_HOME_TAB_SECOND: {
			if(MainActivity.instance != null){
				MainActivity.instance.setTab(1);
				MainActivity.instance.switchTab();
			}
			Intent intent = new Intent(getActivity(), MainActivity.class);
			startActivity(intent);
			break;
		}
		}
	}
	
	
	private void claimTaskReward(final MyTaskBean task) {
		UserBean user =MApplication.getInstance().getUser(getContext()); 
		// No request is sent when no user is logged in, and the tap has no visible effect.
		if(user != null){
			String uid = user.getUser().getUid();
			String access_token = user.getToken().getAccess_token();
			
			ApiRequests.userTaskReceive(uid, access_token, task.getId()).execute(new TaskClaimCallback(this, task));
		}
	}
	
	
	/**
	 * Hides the image row so only the score line shows; for example a score of 20 reads as a
	 * reward of 20 in the dialog text.
	 */
	final void showRewardDialog(final int score) {
		final SignSuccessDialog signSuccessDialog = new SignSuccessDialog(getContext());
		signSuccessDialog.setImageVisible(false);
		signSuccessDialog.setCanceledOnTouchOutside(true);
		signSuccessDialog.setScore("获得奖励+" + score + "战豆");
		
		// The dialog closes itself after 2000 ms, unless the user has already dismissed it by
		// tapping outside.
		handler.postDelayed(new DismissDialogRunnable(this, signSuccessDialog), 2000);
	}
	
}
