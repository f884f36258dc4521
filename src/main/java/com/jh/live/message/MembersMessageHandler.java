package com.jh.live.message;

public class MembersMessageHandler {
}
