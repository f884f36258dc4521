package com.jh.einfo.message.modle;

public class MessageDTO {
}
