package com.jh.live.auth.dtos.result;

import java.io.Serializable;

public class ResLiveAuthDto implements Serializable {

}
