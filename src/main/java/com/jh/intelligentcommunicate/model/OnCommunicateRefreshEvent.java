package com.jh.intelligentcommunicate.model;

/**
 * A pushed notice was stored: the inbox loads again.
 */
public class OnCommunicateRefreshEvent {
}
