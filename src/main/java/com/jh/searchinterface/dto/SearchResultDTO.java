package com.jh.searchinterface.dto;

/**
 * A search reply: the head, the result items (JSON text) and paragraph text.
 */
public class SearchResultDTO {
    private ResultHeadDTO Head;
    private String ObjA_Price;
    private String Paragraph;

    public ResultHeadDTO getHead() {
        return Head;
    }

    public void setHead(ResultHeadDTO head) {
        this.Head = head;
    }

    public String getObjA_Price() {
        return ObjA_Price;
    }

    public void setObjA_Price(String objA_Price) {
        this.ObjA_Price = objA_Price;
    }

    public String getParagraph() {
        return Paragraph;
    }

    public void setParagraph(String paragraph) {
        this.Paragraph = paragraph;
    }
}
