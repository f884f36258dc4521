package com.jh.precisecontrolcom.patrol.net.returnDto;

//SKELETON
public class PatrolLawListReturnDto {
}
