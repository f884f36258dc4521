package com.jh.precisecontrolcom.patrolnew.callback;

//SKELETON
public interface ImapManagerCallBack {
}
