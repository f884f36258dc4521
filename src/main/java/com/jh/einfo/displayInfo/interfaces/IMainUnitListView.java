package com.jh.einfo.displayInfo.interfaces;

public interface IMainUnitListView {
}
