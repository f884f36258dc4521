/*
 * Carries quality grade data in its Data field, typed as the GetQualityGradeReq request class, on
 * top of BaseResDto.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.req.GetQualityGradeReq;

public class QualityInfoDto extends BaseResDto {
	private GetQualityGradeReq Data;

	public GetQualityGradeReq getData() {
		return Data;
	}

	public void setData(GetQualityGradeReq data) {
		Data = data;
	}

}
