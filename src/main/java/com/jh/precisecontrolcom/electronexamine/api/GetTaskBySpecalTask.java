package com.jh.precisecontrolcom.electronexamine.api;

//SKELETON
public class GetTaskBySpecalTask {
}
