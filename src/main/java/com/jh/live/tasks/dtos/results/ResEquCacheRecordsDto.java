package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResEquCacheRecordsDto implements Serializable {

}
