/*
 * Describes one threshold: a unit and its description, min and max bounds kept as strings, and two
 * numeric codes, HidHumidityType and ThresholdType. SubTypeId is the only private field and is not
 * set by the six-argument constructor, so it stays null until setSubTypeId is called.
 */
package com.jh.device.model;

    public class ThresholdSetting {
	
		public String   UnitDesc;//单位描述
		public String Unit;//单位
		private String SubTypeId;
	    public String   MinValue;//最小值
	    public String   MaxValue;//最大值
	    /**
	     * With the no-argument constructor, both primitive fields default to 0. The meaning of
	     * their codes is not defined in this class.
	     */
	    public int   HidHumidityType;
	    /**
	     * ThresholdType is declared short. Passing an int to the constructor or the setter
	     * therefore needs a cast such as (short) 1, because method calls do not narrow int
	     * constants to short.
	     */
	    public short   ThresholdType;
		
		
		public ThresholdSetting(){}
		/**
		 * Sets every field except SubTypeId. The two String bounds come in min-then-max order,
		 * right after the unit description and the unit.
		 */
		public ThresholdSetting(String UnitDesc,String Unit,
	    		                String MinValue,String MaxValue,
	    		                int HidHumidityType,short ThresholdType){
	    	this.UnitDesc=UnitDesc;
	    	this.Unit=Unit;
	    	this.MinValue=MinValue;
	    	this.MaxValue=MaxValue;
	    	this.HidHumidityType=HidHumidityType;
	    	this.ThresholdType=ThresholdType;
	    	
	    }
	    
	    
	    
		public String getUnitDesc() {
			return UnitDesc;
		}
		public void setUnitDesc(String unitDesc) {
			this.UnitDesc = unitDesc;
		}
		public String getUnit() {
			return Unit;
		}
		public void setUnit(String unit) {
			this.Unit = unit;
		}
		public String getSubTypeId() {
			return SubTypeId;
		}
		public void setSubTypeId(String subTypeId) {
			this.SubTypeId = subTypeId;
		}
		public String getMinValue() {
			return MinValue;
		}
		public void setMinValue(String minValue) {
			this.MinValue = minValue;
		}
		public String getMaxValue() {
			return MaxValue;
		}
		public void setMaxValue(String maxValue) {
			this.MaxValue = maxValue;
		}
		public int getHidHumidityType() {
			return HidHumidityType;
		}
		public void setHidHumidityType(int hidHumidityType) {
			this.HidHumidityType = hidHumidityType;
		}
		public short getThresholdType() {
			return ThresholdType;
		}
		public void setThresholdType(short thresholdType) {
			this.ThresholdType = thresholdType;
		}
}
