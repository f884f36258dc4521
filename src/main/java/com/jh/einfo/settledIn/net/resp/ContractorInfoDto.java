/*
 * Carries contractor data in its single Data field, typed as the SubmitContractor request class,
 * on top of BaseResDto.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.req.SubmitContractor;

/**
 * 获取承包商数据
 * @ClassName ContractorInfoDto
 *
 */
public class ContractorInfoDto extends BaseResDto {
	private SubmitContractor Data;

	public SubmitContractor getData() {
		return Data;
	}

	public void setData(SubmitContractor data) {
		Data = data;
	}

}
