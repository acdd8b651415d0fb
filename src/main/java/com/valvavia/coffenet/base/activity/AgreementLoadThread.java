/*
 * Background thread that reads the agreement file through the activity and passes the result to
 * the activity's handler for display.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Message;

class AgreementLoadThread extends Thread {

    final UserAgreementActivity activity;

    AgreementLoadThread(UserAgreementActivity userAgreementActivity) {
        activity = userAgreementActivity;
    }

    @Override
    public void run() {
        // The content field is assigned before the message is sent, so the handler finds it filled
        // when message 4353 arrives.
        activity.agreementContent = activity.readFile("valvavia_agreement.txt");
        Message message = activity.handler
                .obtainMessage(4353);
        activity.handler.sendMessage(message);
    }
}
