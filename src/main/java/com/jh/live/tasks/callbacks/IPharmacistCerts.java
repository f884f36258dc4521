/*
 * Listener for a pharmacist certificate list request; its failure flag is a boxed Boolean, so it
 * can arrive as null.
 */
package com.jh.live.tasks.callbacks;

import com.jh.live.tasks.dtos.results.ResPharmacistCerts;

/**
 * 药师证书列表的请求结果
 */
public interface IPharmacistCerts {

    void pharmacistCertsSucess(ResPharmacistCerts data);

    void pharmscistCertsFaild(String msg, Boolean isNetwork);
}
