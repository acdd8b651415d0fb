/*
 * Search screen for bars. Each edit of the title-bar field runs a search through SearchRepository,
 * and results come back through the CoffenetListView callback showList, which fills the result
 * list. An empty field shows the stored keyword history instead, read as a JSON list and
 * deduplicated. Tapping a history entry reruns that keyword. Tapping a result saves the current
 * keyword and opens the detail screen with the bar and the "from" value this screen was started
 * with.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.coffenet.adapter.PCoffenetAdapter;
import com.valvavia.coffenet.coffenet.adapter.StringItemAdapter;
import com.valvavia.coffenet.coffenet.apply.CoffenetListView;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.coffenet.search.SearchRepository;
import com.valvavia.coffenet.coffenet.search.SearchRepositoryApi;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class CoffenetSerchActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, CoffenetListView {

	private TextView titleBarRight;
	private ImageView titleBarLeft;
	EditText searchInput;
	private List<String> history;
	StringItemAdapter<String> historyAdapter;
	PCoffenetAdapter<PCoffenetBean> resultAdapter;

	ListView historyList;
	ListView resultList;
	FrameLayout listLayout;
	TextView errorText;
	SearchRepositoryApi searchService;
	/**
	 * Read from the starting intent under getDataKey(), passed to the result adapter and forwarded
	 * to the detail screen.
	 */
	String from;

	@Override
	public void setRole(GameRoleBean role) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serch_list);
		initViews();
	}

	/**
	 * A null or empty list shows the error text and hides both lists; otherwise the results are
	 * shown. The history list is hidden in both cases.
	 */
	private void showResult(List<PCoffenetBean> list) {
		historyList.setVisibility(View.GONE);
		if (list == null || list.size() == 0) {
			listLayout.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
		} else {
			listLayout.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.VISIBLE);
			resultList.setAdapter(resultAdapter);
			errorText.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		// Read before the result adapter is created, because the adapter is given this value.
		from = getIntent().getStringExtra(getDataKey());
		searchService = new SearchRepository(this);
		historyList = (ListView) findViewById(R.id.list);
		resultList = (ListView) findViewById(R.id.list2);
		historyList.setOnItemClickListener(this);
		resultList.setOnItemClickListener(this);
		searchInput = (EditText) findViewById(R.id.title_bar_text);
		titleBarRight = (TextView) findViewById(R.id.title_bar_right);
		titleBarLeft = (ImageView) findViewById(R.id.title_bar_left);
		errorText = (TextView) findViewById(R.id.tv_error);
		listLayout = (FrameLayout) findViewById(R.id.layout_list);
		titleBarLeft.setOnClickListener(this);
		titleBarRight.setOnClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// The adapters are created only when missing, so an existing adapter keeps its items.
		if (historyAdapter == null) {
			historyAdapter = new StringItemAdapter<String>(this);
		}
		if (resultAdapter == null) {
			resultAdapter = new PCoffenetAdapter<PCoffenetBean>(this, from, null);
		}
		// This runs last because loadHistory sets the adapter on historyList, which must already
		// be found.
		loadHistory();
	}

	final void loadHistory() {
		try {
			// A JSON error is only printed, and the assignment does not happen, so history keeps
			// its earlier value (null on the first load).
			history = CommonUtils.parseJsonList(String.class, searchService.loadSearchHistory(this));
			if (history != null) {
				deduplicateHistory();
				historyList.setAdapter(historyAdapter);
				historyAdapter.setItems(history);
			} else {
				// Null means nothing is stored. An empty list is used instead, so history is not
				// null after a successful parse.
				history = new ArrayList<String>();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showList(List<PCoffenetBean> list) {
		// A null list leaves both the adapter and the visible lists as they were.
		if (list != null) {
			resultAdapter.setItems(list);
			showResult(list);
		}
	}

	@Override
	public void showLoadedList(List<PCoffenetBean> list) {
	}

	@Override
	public void showLoadError() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			this.finish();
			break;
		case R.id.title_bar_right:
			// The search button both searches and saves. search() shows a toast for an empty
			// keyword and saveHistory() skips it, so a blank field saves nothing.
			search();
			saveHistory();
			break;
		default:
			break;
		}
	}

	final void search() {
		// The keyword is trimmed, so input made only of spaces counts as empty.
		String kw = searchInput.getText().toString().trim();
		if (TextUtils.isEmpty(kw)) {
			Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
		} else {
			searchService.loadNearby(this, 0, 0, kw);
		}
	}

	// A non-empty keyword is kept in the history read by loadHistory().
	final void saveHistory() {
		String kw = searchInput.getText().toString().trim();
		if (!TextUtils.isEmpty(kw)) {
			searchService.saveSearchHistory(this, kw);
		}
	}

	// Removes repeated keywords; the order of the history is not kept.
	private void deduplicateHistory() {
		Set<String> set = new HashSet<>(history);
		history = new ArrayList<>(set);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both lists share this handler, so the item type tells them apart: a PCoffenetBean comes
		// from the result list and a String from the history list.
		Object item = parent.getAdapter().getItem(position);
		if (item != null) {
			if (item instanceof PCoffenetBean) {
				PCoffenetBean coffenet = (PCoffenetBean) item;
				// This saves the keyword that led to the tapped result.
				saveHistory();
				Intent intent = new Intent();
				intent.putExtra(getDataKey(), coffenet);
				intent.putExtra("from", from);
				intent.setClass(this, CoffenetDetailActivityV3.class);
				startActivity(intent);
			} else if (item instanceof String) {
				// setText also fires SearchTextWatcher, which calls search() for non-empty text.
				// This keyword is therefore searched through that path as well as by the direct
				// call below.
				searchInput.setText((String) item);
				searchService.loadNearby(this, 0, 0, (String) item);
			}
		}
	}
}
