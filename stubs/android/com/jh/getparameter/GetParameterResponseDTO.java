/* Stand-in for the maker's parameter component: com.jh.getparameter.GetParameterResponseDTO, the parameter of a layout. */
package com.jh.getparameter;

/**
 * The parameter app of a layout.
 */
public class GetParameterResponseDTO {
    private String appId;
    private String layoutId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }
}
