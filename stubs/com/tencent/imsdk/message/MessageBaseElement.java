/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): one element of a message. */
package com.tencent.imsdk.message;

public class MessageBaseElement {
    protected int elementType;

    protected MessageBaseElement(int elementType) {
        this.elementType = elementType;
    }

    public int getElementType() {
        return elementType;
    }
}
