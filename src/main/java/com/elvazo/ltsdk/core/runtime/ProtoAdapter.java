package com.elvazo.ltsdk.core.runtime;

import java.io.IOException;

/** Encodes and decodes one type in protobuf wire format, alone or as a tagged field. */
public abstract class ProtoAdapter<E> {
    public final FieldEncoding fieldEncoding;
    public final Class<?> javaType;

    public ProtoAdapter(FieldEncoding fieldEncoding, Class<?> javaType) {
        this.fieldEncoding = fieldEncoding;
        this.javaType = javaType;
    }

    public abstract int encodedSize(E value);

    public abstract void encode(ProtoWriter writer, E value) throws IOException;

    public abstract E decode(ProtoReader reader) throws IOException;

    public int encodedSizeWithTag(int tag, E value) {
        if (value == null) {
            return 0;
        }
        int size = encodedSize(value);
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
            size += ProtoWriter.varint32Size(size);
        }
        return ProtoWriter.tagSize(tag) + size;
    }

    public void encodeWithTag(ProtoWriter writer, int tag, E value) throws IOException {
        if (value == null) {
            return;
        }
        writer.writeTag(tag, fieldEncoding);
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
            writer.writeVarint32(encodedSize(value));
        }
        encode(writer, value);
    }

    /** The whole value as bytes. */
    public final byte[] encode(E value) {
        Buffer2 buffer = new Buffer2();
        try {
            encode(new ProtoWriter(buffer), value);
            return buffer.readByteArray(buffer.size);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final ProtoAdapter<Double> DOUBLE = new ProtoAdapter<Double>(FieldEncoding.FIXED64, Double.class) {
        @Override
        public int encodedSize(Double value) {
            return 8;
        }

        @Override
        public void encode(ProtoWriter writer, Double value) throws IOException {
            writer.writeFixed64(Double.doubleToLongBits(value));
        }

        @Override
        public Double decode(ProtoReader reader) throws IOException {
            return Double.longBitsToDouble(reader.readFixed64());
        }
    };

    public static final ProtoAdapter<Long> LONG = new ProtoAdapter<Long>(FieldEncoding.VARINT, Long.class) {
        @Override
        public int encodedSize(Long value) {
            return ProtoWriter.varint64Size(value);
        }

        @Override
        public void encode(ProtoWriter writer, Long value) throws IOException {
            writer.writeVarint64(value);
        }

        @Override
        public Long decode(ProtoReader reader) throws IOException {
            return reader.readVarint64();
        }
    };

    public static final ProtoAdapter<Long> UINT64 = LONG;

    public static final ProtoAdapter<Integer> INTEGER = new ProtoAdapter<Integer>(FieldEncoding.VARINT, Integer.class) {
        @Override
        public int encodedSize(Integer value) {
            return ProtoWriter.varint32Size(value);
        }

        @Override
        public void encode(ProtoWriter writer, Integer value) throws IOException {
            writer.writeVarint32(value);
        }

        @Override
        public Integer decode(ProtoReader reader) throws IOException {
            return reader.readInt();
        }
    };

    public static final ProtoAdapter<Long> FIXED64 = new ProtoAdapter<Long>(FieldEncoding.FIXED64, Long.class) {
        @Override
        public int encodedSize(Long value) {
            return 8;
        }

        @Override
        public void encode(ProtoWriter writer, Long value) throws IOException {
            writer.writeFixed64(value);
        }

        @Override
        public Long decode(ProtoReader reader) throws IOException {
            return reader.readFixed64();
        }
    };

    public static final ProtoAdapter<Integer> FIXED32 = new ProtoAdapter<Integer>(FieldEncoding.FIXED32, Integer.class) {
        @Override
        public int encodedSize(Integer value) {
            return 4;
        }

        @Override
        public void encode(ProtoWriter writer, Integer value) throws IOException {
            writer.writeFixed32(value);
        }

        @Override
        public Integer decode(ProtoReader reader) throws IOException {
            return reader.readFixed32();
        }
    };

    public static final ProtoAdapter<ByteString> BYTES = new ProtoAdapter<ByteString>(FieldEncoding.LENGTH_DELIMITED, ByteString.class) {
        @Override
        public int encodedSize(ByteString value) {
            return value.size();
        }

        @Override
        public void encode(ProtoWriter writer, ByteString value) throws IOException {
            writer.writeBytes(value);
        }

        @Override
        public ByteString decode(ProtoReader reader) throws IOException {
            return reader.readBytes();
        }
    };
}
