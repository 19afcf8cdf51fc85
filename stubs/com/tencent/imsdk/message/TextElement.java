/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): a text element. */
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    /** Same value as V2TIMMessage.V2TIM_ELEM_TYPE_TEXT. */
    public static final int TYPE = 1;

    private String textContent;

    public TextElement() {
        super(TYPE);
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}
