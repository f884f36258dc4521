/*
 * Extends StoreEnterBaseResp with a claim status, a claim message, a detail text and a store id,
 * all held as plain fields with accessors.
 */
package com.jh.einfo.settledIn.net.resp;

public class SubmitStoreEnterLicenceResp extends StoreEnterBaseResp {

    /**
     * Kept fixed at 1L; under Java serialization, changing it makes streams written under the old
     * value fail to read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept as an int rather than a boolean and defaults to 0 when never set.
     */
    private int isClaimed;
    private String claimMessage;
    private String Detail;
    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getClaimMessage() {
        return claimMessage;
    }

    public void setClaimMessage(String claimMessage) {
        this.claimMessage = claimMessage;
    }

    public int getIsClaimed() {
        return isClaimed;
    }

    public void setIsClaimed(int isClaimed) {
		this.isClaimed = isClaimed;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	private String storeId;
	/**
	 * Static accessor that always returns the serialVersionUID constant, 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
