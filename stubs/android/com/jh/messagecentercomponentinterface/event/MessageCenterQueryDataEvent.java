/* Stand-in for another component's interface: the message centre asks receivers for their group rows. */
package com.jh.messagecentercomponentinterface.event;

import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;

import java.util.Map;

/** Handed to each receiver's onEventSync, which answers rows for the codes it owns. */
public class MessageCenterQueryDataEvent {
    private Map<String, BusinessGroupDTO> code_Group;

    public MessageCenterQueryDataEvent() {
    }

    public MessageCenterQueryDataEvent(Map<String, BusinessGroupDTO> code_Group) {
        this.code_Group = code_Group;
    }

    /** The groups shown, by business code. */
    public Map<String, BusinessGroupDTO> getCode_Group() {
        return code_Group;
    }

    public void setCode_Group(Map<String, BusinessGroupDTO> code_Group) {
        this.code_Group = code_Group;
    }
}
