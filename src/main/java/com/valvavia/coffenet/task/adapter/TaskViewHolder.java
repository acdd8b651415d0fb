/*
 * Caches one task row's child views so recycled rows skip findViewById.
 */
package com.valvavia.coffenet.task.adapter;

import android.widget.Button;
import android.widget.TextView;

class TaskViewHolder {
    TextView taskName;
    TextView reward;
    TextView desc;
    Button statusButton;
    TextView finishedText;
}
