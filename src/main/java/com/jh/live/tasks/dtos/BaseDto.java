/*
 * Empty Serializable base type for DTOs; it adds no fields or behaviour.
 */
package com.jh.live.tasks.dtos;

import java.io.Serializable;

public class BaseDto implements Serializable {

}
