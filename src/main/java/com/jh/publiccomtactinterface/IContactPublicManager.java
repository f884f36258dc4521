package com.jh.publiccomtactinterface;

/**
 * Entry of the contact (chat) component, registered as ("contactPublicComponent",
 * "IContactPublicManager"): its start-up, its notice settings and its chats.
 */
public interface IContactPublicManager {
    IContactInitInterface getContactInitInterface();

    SettingInterface getSettingInterface();

    ICCStartChatInterface getCCStartChatInterface();
}
