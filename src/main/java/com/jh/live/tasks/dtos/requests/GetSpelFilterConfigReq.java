package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class GetSpelFilterConfigReq implements Serializable {

}
