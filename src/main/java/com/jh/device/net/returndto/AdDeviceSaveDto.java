package com.jh.device.net.returndto;

/**
 * Reply of saving or deleting an ad device.
 */
public class AdDeviceSaveDto extends BaseReturnDto {
}
