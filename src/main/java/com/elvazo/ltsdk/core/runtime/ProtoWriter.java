package com.elvazo.ltsdk.core.runtime;

import java.io.IOException;

/** Writes protobuf wire format into a Buffer2. */
public final class ProtoWriter {
    private final Buffer2 sink;

    public ProtoWriter(Buffer2 sink) {
        this.sink = sink;
    }

    public void writeBytes(ByteString value) throws IOException {
        byte[] b = value.toByteArray();
        sink.write(b, 0, b.length);
    }

    public void writeTag(int tag, FieldEncoding encoding) throws IOException {
        writeVarint32((tag << 3) | encoding.value);
    }

    public void writeVarint32(int value) throws IOException {
        if (value >= 0) {
            writeVarint64(value);
        } else {
            writeVarint64((long) value);
        }
    }

    public void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            sink.writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        sink.writeByte((int) value);
    }

    public void writeFixed32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            sink.writeByte(value >>> (8 * i));
        }
    }

    public void writeFixed64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            sink.writeByte((int) (value >>> (8 * i)));
        }
    }

    static int varint64Size(long value) {
        int n = 1;
        while ((value & ~0x7FL) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    static int varint32Size(int value) {
        return value >= 0 ? varint64Size(value) : 10;
    }

    static int tagSize(int tag) {
        return varint32Size(tag << 3);
    }
}
