/*
 * Describes one mark placed on an image: a label text and code, its size and position, and extra
 * display values kept beside them. It holds only data and does no scaling or layout itself; every
 * width, height and offset is a plain int, and the code that reads and writes them decides which
 * of the several size pairs is current.
 */
package com.jh.live.governance.model;

public class ImageMark {

    /**
     * The four display-size fields start at 0 and neither constructor sets them, so they stay 0
     * until their setters are called.
     */
    private int markWidth = 0; // 贴图显示宽度
    private int markHeight = 0; // 贴图显示高度
    private int imageRealWidth = 0; // 贴图原始显示宽度
    private int imageRealHeight = 0; //贴图原始显示高度

    /**
     * The Init size fields hold a starting size alongside Height and Width; nothing here keeps the
     * two pairs in step.
     */
    private String AttrTxt;
    private String AttrCode;
    private int InitHeight;
    private int InitWidth;
    private int Height;
    private int Width;
    private int Left;
    private int Top;
    private String Text;
    /**
     * mark and leftMark are also left alone by both constructors and default to 0 and false.
     */
    private int mark;
    private boolean leftMark;

    public ImageMark() {

    }

    /**
     * Argument order puts height before width for both size pairs, and left before top; all are
     * ints, so a swapped pair compiles without warning.
     */
    public ImageMark(String attrTxt, String attrCode, int initHeight, int initWidth, int height, int width, int left, int top, String text) {
        AttrTxt = attrTxt;
        AttrCode = attrCode;
        InitHeight = initHeight;
        InitWidth = initWidth;
        Height = height;
        Width = width;
        Left = left;
        Top = top;
        Text = text;
    }

    public int getImageRealWidth() {
        return imageRealWidth;
    }

    public void setImageRealWidth(int imageRealWidth) {
        this.imageRealWidth = imageRealWidth;
    }

    public int getImageRealHeight() {
        return imageRealHeight;
    }

    public void setImageRealHeight(int imageRealHeight) {
        this.imageRealHeight = imageRealHeight;
    }

    public int getMark() {
        return mark;
    }

    public boolean isLeftMark() {
        return leftMark;
    }

    public int getMarkWidth() {
        return markWidth;
    }

    public void setMarkWidth(int markWidth) {
        this.markWidth = markWidth;
    }

    public int getMarkHeight() {
        return markHeight;
    }

    public void setMarkHeight(int markHeight) {
        this.markHeight = markHeight;
    }

    public void setLeftMark(boolean leftMark) {
        this.leftMark = leftMark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getAttrTxt() {
        return AttrTxt;
    }

    public void setAttrTxt(String AttrTxt) {
        this.AttrTxt = AttrTxt;
    }

    public String getAttrCode() {
        return AttrCode;
    }

    public void setAttrCode(String AttrCode) {
        this.AttrCode = AttrCode;
    }

    public int getInitHeight() {
        return InitHeight;
    }

    public void setInitHeight(int InitHeight) {
        this.InitHeight = InitHeight;
    }

    public int getInitWidth() {
        return InitWidth;
    }

    public void setInitWidth(int InitWidth) {
        this.InitWidth = InitWidth;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }

    public int getLeft() {
        return Left;
    }

    public void setLeft(int Left) {
        this.Left = Left;
    }

    public int getTop() {
        return Top;
    }

    public void setTop(int Top) {
        this.Top = Top;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
