package com.elvazo.ltsdk.core.runtime;

import java.util.Arrays;

/** An immutable run of bytes (a message's unknown fields, a bytes field). */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(data, ((ByteString) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
