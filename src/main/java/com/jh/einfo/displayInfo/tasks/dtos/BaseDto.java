package com.jh.einfo.displayInfo.tasks.dtos;

import java.io.Serializable;

/** Common parent of the display requests and replies; each subclass declares its own fields. */
public class BaseDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
