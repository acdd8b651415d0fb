/*
 * Watches the search field of CoffenetSerchActivity and reacts only after each edit; the before
 * and on change hooks do nothing.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final CoffenetSerchActivity activity;

    SearchTextWatcher(CoffenetSerchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty input shows the search history again, otherwise search right away.
        if (activity.searchInput.getText().length() == 0) {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.historyList.setVisibility(View.VISIBLE);
            activity.resultList.setVisibility(View.GONE);
            activity.errorText.setVisibility(View.GONE);
            activity.loadHistory();
        } else {
            // Every non-empty edit runs a search, so typing three letters runs three searches.
            activity.search();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
