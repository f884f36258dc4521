package com.jh.einfo.settledIn.net;

import java.io.Serializable;

/** Common parent of the settle-in requests and replies; each subclass declares its own fields. */
public class BaseDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
