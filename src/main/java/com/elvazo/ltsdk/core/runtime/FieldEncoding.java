package com.elvazo.ltsdk.core.runtime;

/** How a protobuf field is laid out on the wire, and the adapter that reads such a field when it is unknown. */
public enum FieldEncoding {
    VARINT(0), FIXED64(1), LENGTH_DELIMITED(2), FIXED32(5);

    public final int value;

    FieldEncoding(int value) {
        this.value = value;
    }

    public static FieldEncoding of(int wireType) {
        for (FieldEncoding e : values()) {
            if (e.value == wireType) {
                return e;
            }
        }
        throw new IllegalArgumentException("wire type " + wireType);
    }

    public ProtoAdapter<?> rawProtoAdapter() {
        switch (this) {
            case VARINT:
                return ProtoAdapter.UINT64;
            case FIXED64:
                return ProtoAdapter.FIXED64;
            case FIXED32:
                return ProtoAdapter.FIXED32;
            default:
                return ProtoAdapter.BYTES;
        }
    }
}
