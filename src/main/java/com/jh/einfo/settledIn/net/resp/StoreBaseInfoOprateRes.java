/*
 * Holds a reply with a base-info object, the status fields Code, IsSuccess and Message, and a
 * two-level tree of operate types. Each OperateTypes entry has an Id, a Name and a list of
 * TwoLevelOperateTypes, and each of those has its own Id and Name. Every method only reads or
 * writes a field.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

public class StoreBaseInfoOprateRes{
    private StoreBaseInfoOprateResBase baseInfo;

    public StoreBaseInfoOprateResBase getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(StoreBaseInfoOprateResBase baseInfo) {
        this.baseInfo = baseInfo;
    }

    private String Code;

	public void setCode(String Code){
	this.Code = Code;
	}

	public String getCode(){
	return Code;
	}
	private boolean IsSuccess;

	public void setIsSuccess(boolean IsSuccess){
	this.IsSuccess = IsSuccess;
	}

	/**
	 * This getter is named getIsSuccess, whereas the other response classes name it isIsSuccess.
	 */
	public boolean getIsSuccess(){
	return IsSuccess;
	}
	private String Message;

	public void setMessage(String Message){
	this.Message = Message;
	}

	public String getMessage(){
	return Message;
	}
	/**
	 * The field has the same name as its element type; in a type position OperateTypes means the
	 * inner class, and in an expression it means this field.
	 */
	private List<OperateTypes> OperateTypes;

	public void setOperateTypes(List<OperateTypes> OperateTypes){
	this.OperateTypes = OperateTypes;
	}

	public List<OperateTypes> getOperateTypes(){
	return OperateTypes;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing StoreBaseInfoOprateRes
	 * and must be created in code as outer.new OperateTypes().
	 */
	public class OperateTypes{
		private String Id;

		public void setId(String Id){
		this.Id = Id;
		}

		public String getId(){
		return Id;
		}
		private String Name;

		public void setName(String Name){
		this.Name = Name;
		}

		public String getName(){
		return Name;
		}
		private List<TwoLevelOperateTypes> TwoLevelOperateTypes;

		public void setTwoLevelOperateTypes(List<TwoLevelOperateTypes> TwoLevelOperateTypes)
		{
		this.TwoLevelOperateTypes = TwoLevelOperateTypes;
		}

		public List<TwoLevelOperateTypes> getTwoLevelOperateTypes(){
		return TwoLevelOperateTypes;
		}

		/**
		 * Also non-static, so each instance needs an enclosing OperateTypes, which in turn needs a
		 * StoreBaseInfoOprateRes.
		 */
		public class TwoLevelOperateTypes{
			private String Id;

			public void setId(String Id){
			this.Id = Id;
			}

			public String getId(){
			return Id;
			}
			private String Name;

			public void setName(String Name){
			this.Name = Name;
			}

			public String getName(){
			return Name;
			}

		}

	}

}
