/* Stand-in for the maker's framework: com.jh.framework.base.IBaseModel, the base of a screen's data model. */
package com.jh.framework.base;

/** Holds a screen's data between its views and tasks; subclasses add the data. */
public abstract class IBaseModel {
}
