/* Stand-in for the maker's signature pad component: com.jh.signature.model.SignEvent */
package com.jh.signature.model;

/**
 * Posted on the EventControler when the user saved a signature: the type the caller gave to
 * SignatureActivity and the local path of the signature picture.
 */
public class SignEvent {

    private String type;
    private String signBackImgPath;

    public SignEvent(String type, String signBackImgPath) {
        this.type = type;
        this.signBackImgPath = signBackImgPath;
    }

    public String getType() {
        return type;
    }

    public String getSignBackImgPath() {
        return signBackImgPath;
    }
}
