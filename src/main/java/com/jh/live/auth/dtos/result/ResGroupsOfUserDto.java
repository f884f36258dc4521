package com.jh.live.auth.dtos.result;

import java.io.Serializable;

public class ResGroupsOfUserDto implements Serializable {


    public static class ContentBean implements Serializable {

    }
}
