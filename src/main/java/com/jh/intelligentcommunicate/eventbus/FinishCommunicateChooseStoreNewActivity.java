package com.jh.intelligentcommunicate.eventbus;

/**
 * Closes the receiver choice once the notice it chose for was sent.
 */
public class FinishCommunicateChooseStoreNewActivity {
}
