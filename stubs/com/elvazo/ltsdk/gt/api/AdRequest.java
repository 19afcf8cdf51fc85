// Stand-in for the AdGain ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.gt.api;

public final class AdRequest {
    private String codeId;
    private java.util.Map<String, Object> extOption;
    private int width;
    private int height;

    public String getCodeId() {
        return codeId;
    }

    public java.util.Map<String, Object> getExtOption() {
        return extOption;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final class Builder {
        private final AdRequest o = new AdRequest();

        public Builder setCodeId(String v) {
            o.codeId = v;
            return this;
        }

        public Builder setExtOption(java.util.Map<String, Object> v) {
            o.extOption = v;
            return this;
        }

        public Builder setWidth(int v) {
            o.width = v;
            return this;
        }

        public Builder setHeight(int v) {
            o.height = v;
            return this;
        }

        public AdRequest build() {
            return o;
        }
    }
}
