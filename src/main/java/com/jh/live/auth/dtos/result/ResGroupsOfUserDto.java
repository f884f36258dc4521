package com.jh.live.auth.dtos.result;

public class ResGroupsOfUserDto {
}
