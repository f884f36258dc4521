/*
 * Routes an incoming message packet to one of four category handlers. It matches the packet's
 * product type against the four codes below and requires a second type of "1". Whatever the match,
 * it then passes the packet on to the base handler. Each delegate is created once per router
 * instance and reused for every packet.
 */
package com.jh.einfo.message.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.util.LogUtil;

public class EntityInformationMessageHandler extends DefaultMessageHandler {

    /**
     * Compared with MessagePacket.getProductType(); these fields are static but not final, so
     * matching uses whatever value they hold at call time.
     */
    public static String MES_TYPE_ELEVATOR= "109";
    public static String MES_TYPE_PHARMACY= "110";
    public static String MES_TYPE_LICENCE= "114";
    private static String MES_TYPE_SUPERVISE_LICENCE= "115";
    private MessageElevatorOperateCompleteHandler handleElevator = new MessageElevatorOperateCompleteHandler();
    private MessagePharmacyOperateCompleteHandler handlePharmacy = new MessagePharmacyOperateCompleteHandler();
    private MessageLicenceCompleteHandler handleLicence = new MessageLicenceCompleteHandler();
    private MessageSuperviseLicenceCompleteHandler handleSupervieseLicence = new MessageSuperviseLicenceCompleteHandler();

    @Override
    public void handleMessage(MessagePacket paramPacket) {
        LogUtil.println("----"+paramPacket.getProductType()+"--" +paramPacket.getProductSecondType());
        // Only the first matching branch runs, so a packet reaches at most one delegate; a second
        // type other than "1" reaches none.
        if (paramPacket != null) {
            if (MES_TYPE_ELEVATOR.equals(paramPacket.getProductType())&&"1".equals(paramPacket.getProductSecondType())) {
                handleElevator.handleMessage(paramPacket);
            }else if (MES_TYPE_PHARMACY.equals(paramPacket.getProductType())&&"1".equals(paramPacket.getProductSecondType())) {
                handlePharmacy.handleMessage(paramPacket);
            }else if (MES_TYPE_LICENCE.equals(paramPacket.getProductType())&&"1".equals(paramPacket.getProductSecondType())) {
                handleLicence.handleMessage(paramPacket);
            }else if (MES_TYPE_SUPERVISE_LICENCE.equals(paramPacket.getProductType())&&"1".equals(paramPacket.getProductSecondType())) {
                handleSupervieseLicence.handleMessage(paramPacket);
            }

        }
        // Runs for every packet, whether or not a delegate took it, so base processing always
        // follows the category work.
        super.handleMessage(paramPacket);
    }


}
