/*
 * Builds the offline dialog when LogoutTask sends message 0, after the chat sign-out has finished.
 * Because the no-argument super() binds to the looper of the thread that creates it, the dialog is
 * built on that thread. The OK button gets a ConflictClickListener holding this handler and the
 * dialog, so it can reach the service and dismiss the dialog. Any other message code is ignored.
 */
package com.valvavia.coffenet.base.service;

import android.os.Handler;
import android.os.Message;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.dialog.MessageDialog2;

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
                // The dialog is built from the service's context, so no activity needs to be in
                // the foreground.
                MessageDialog2 dialog = new MessageDialog2(service);
                dialog.setTitle("下线通知");
                dialog.setInfo(service.getString(R.string.connect_conflict));
                dialog.setOkButton("好的", new ConflictClickListener(this,dialog), true);
                break;
            default:
                break;
        }
    }
}
