/*
 * Stand-in for the channel SDK's privacy callback (outside code that no registry serves): the
 * answer that QYManager.showPrivace hands back.
 */
package com.pgame.sdkall.listener;

public interface PrivacyCallback {
    void Agree(int userStatus, String userAgreement, String privacyPolicy);

    void disAgree();
}
