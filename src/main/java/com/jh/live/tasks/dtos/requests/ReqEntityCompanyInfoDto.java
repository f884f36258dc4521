package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqEntityCompanyInfoDto implements Serializable {

}
