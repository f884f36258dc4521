package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

/**
 * Declares no fields or methods, so an instance stores no data.
 */
public class ResLiveStoreFilterShowItemDto implements Serializable {

}
