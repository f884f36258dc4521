package com.jh.precisecontrolcom.patrolnew.net.params;

//SKELETON
public class GetPatrolTaskListParams {
}
