/*
 * Delayed pull-to-refresh action for MyTaskFragment.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

/** 刷新任务*/
class RefreshTaskRunnable implements Runnable {

	private final SwipyRefreshLayoutDirection direction;
	final MyTaskFragment fragment;
	
	RefreshTaskRunnable(MyTaskFragment frag, SwipyRefreshLayoutDirection dir){
		fragment = frag;
		direction = dir;
	}
	
	@Override
	public void run() {
		// Other pull directions are ignored, so only a top pull reloads the task list.
		if(direction == SwipyRefreshLayoutDirection.TOP){
			fragment.refreshTasks();
		}
		
	}
}
