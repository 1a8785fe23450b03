/*
 * Stand-in for the channel SDK's manager (outside code that no registry serves), with the one call
 * that the app makes: showPrivace shows the SDK's privacy prompt and hands the answer back.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.game.wanjianzz2.R;
import com.pgame.sdkall.listener.PrivacyCallback;

public class QYManager {
    private static final QYManager INSTANCE = new QYManager();

    public static QYManager getInstace() {
        return INSTANCE;
    }

    public void showPrivace(Activity activity, final PrivacyCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.pgame_privacy_style);
        dialog.setContentView(R.layout.pgame_privacy_show);
        // Back does not close the prompt: only an answer does.
        dialog.setCancelable(false);
        String host = "https://" + activity.getString(R.string.domain_host);
        final String userAgreement = host + "/user-agreement";
        final String privacyPolicy = host + "/privacy-policy";
        ((TextView) dialog.findViewById(R.id.pgame_pri_message)).setText(
                "Please read the user agreement (" + userAgreement + ") and the privacy policy ("
                        + privacyPolicy + ") before you play.");
        dialog.findViewById(R.id.pgame_pri_agree).setOnClickListener(v -> {
            dialog.dismiss();
            // 1: the user agreed.
            callback.Agree(1, userAgreement, privacyPolicy);
        });
        dialog.findViewById(R.id.pgame_pri_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.disAgree();
        });
        dialog.show();
    }
}
