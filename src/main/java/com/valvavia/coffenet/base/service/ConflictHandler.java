package com.valvavia.coffenet.base.service;

import android.os.Handler;
import android.os.Message;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.dialog.ConflictDialog;

class ConflictHandler extends Handler {
    final MesageReceiveService service;

    ConflictHandler(MesageReceiveService mesageReceiveService) {
        super();
        service = mesageReceiveService;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ConflictDialog dialog = new ConflictDialog(service);
                dialog.setTitle("下线通知");
                dialog.setMessage(service.getString(R.string.connect_conflict));
                dialog.setButton("好的", new ConflictClickListener(this,dialog), true);
                break;
            default:
                break;
        }
    }
}
