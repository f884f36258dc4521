package com.jh.intelligentcommunicate.eventbus;

/**
 * A notice was sent: the list of sent notices loads again from its first page.
 */
public class RefreshNoticeData {
}
