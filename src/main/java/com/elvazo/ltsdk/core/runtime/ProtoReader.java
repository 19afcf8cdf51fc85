package com.elvazo.ltsdk.core.runtime;

import java.io.EOFException;
import java.io.IOException;

/** Reads protobuf wire format from bytes: tags, then each field's value by its encoding. */
public final class ProtoReader {
    private final byte[] data;
    private int pos;
    private int limit;
    private int pendingLength = -1;
    /** The encoding of the field whose tag nextTag returned last. */
    public FieldEncoding fieldEncoding;

    public ProtoReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Enters a message: the whole input at the top level, else the length-delimited field just read. */
    public long beginMessage() {
        long token = limit;
        if (pendingLength >= 0) {
            limit = pos + pendingLength;
            pendingLength = -1;
        }
        return token;
    }

    public void endMessage(long token) throws IOException {
        if (pos != limit) {
            throw new IOException("message not fully read");
        }
        limit = (int) token;
    }

    /** The next field's tag, or -1 at the end of the message. */
    public int nextTag() throws IOException {
        if (pos >= limit) {
            return -1;
        }
        int key = (int) readVarint64();
        fieldEncoding = FieldEncoding.of(key & 7);
        pendingLength = fieldEncoding == FieldEncoding.LENGTH_DELIMITED ? (int) readVarint64() : -1;
        return key >>> 3;
    }

    public long readLong() throws IOException {
        return readVarint64();
    }

    public int readInt() throws IOException {
        return (int) readVarint64();
    }

    public long readVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("malformed varint");
    }

    public long readFixed64() throws IOException {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v |= (readByte() & 0xFFL) << (8 * i);
        }
        return v;
    }

    public int readFixed32() throws IOException {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v |= (readByte() & 0xFF) << (8 * i);
        }
        return v;
    }

    /** The bytes of the length-delimited field just read. */
    public ByteString readBytes() throws IOException {
        int n = pendingLength;
        pendingLength = -1;
        if (n < 0 || pos + n > limit) {
            throw new EOFException();
        }
        byte[] out = new byte[n];
        System.arraycopy(data, pos, out, 0, n);
        pos += n;
        return new ByteString(out);
    }

    private byte readByte() throws IOException {
        if (pos >= limit) {
            throw new EOFException();
        }
        return data[pos++];
    }
}
