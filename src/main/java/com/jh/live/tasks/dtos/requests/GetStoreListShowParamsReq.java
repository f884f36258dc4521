package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class GetStoreListShowParamsReq implements Serializable {

}
