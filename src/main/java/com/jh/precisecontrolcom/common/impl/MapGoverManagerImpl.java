package com.jh.precisecontrolcom.common.impl;

//SKELETON
public class MapGoverManagerImpl {
    interface ImapManagerPresenter {
    }
    interface ImapManagerView {
    }
}
