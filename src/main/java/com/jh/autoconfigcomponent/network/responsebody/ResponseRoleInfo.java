package com.jh.autoconfigcomponent.network.responsebody;

import java.util.ArrayList;

/**
 * The user's roles, as a list whose first entry holds them (ListRole).
 */
public class ResponseRoleInfo extends ArrayList<ResponseListRoleBean> {
}
