/*
 * Main-thread side of loading the user agreement. AgreementLoadThread fills the activity's
 * agreementContent and sends message 4353, which this handler puts into the agreement text view.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Handler;
import android.os.Message;

class AgreementHandler extends Handler {

    final UserAgreementActivity activity;

    /**
     * The no-argument super() binds the handler to the Looper of the thread that constructs it.
     */
    AgreementHandler(UserAgreementActivity userAgreementActivity) {
        super();
        activity = userAgreementActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            // agreement text has been loaded
            case 4353:
                activity.agreementText.setText(activity.agreementContent);
                break;
        }
    }
}
