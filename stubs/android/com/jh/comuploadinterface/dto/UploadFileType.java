/* Stand-in for another component's interface: the kind of an uploaded file (upload component). */
package com.jh.comuploadinterface.dto;

public enum UploadFileType {
    picture, video
}
