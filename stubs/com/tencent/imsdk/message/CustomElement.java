/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): a custom (byte data) element. */
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    /** Same value as V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM. */
    public static final int TYPE = 2;

    private byte[] data;

    public CustomElement() {
        super(TYPE);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
