package com.elvazo.ltsdk.core.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;

/** A protobuf message: its adapter and the fields it did not know; it travels in a Parcel as its encoding. */
public abstract class Message2<M extends Message2<M, B>, B> implements Parcelable, Serializable {
    private final transient ProtoAdapter<M> adapter;
    private final transient ByteString unknownFields;
    protected transient int cachedHashCode;

    protected Message2(ProtoAdapter<M> adapter, ByteString unknownFields) {
        this.adapter = adapter;
        this.unknownFields = unknownFields == null ? ByteString.EMPTY : unknownFields;
    }

    public final ByteString unknownFields() {
        return unknownFields;
    }

    @SuppressWarnings("unchecked")
    public final byte[] encode() {
        return adapter.encode((M) this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(encode());
    }

    /** Makes messages back from their parcelled encoding. */
    public static final class Creator<M> implements Parcelable.Creator<M> {
        private final ProtoAdapter<M> adapter;

        public Creator(ProtoAdapter<M> adapter) {
            this.adapter = adapter;
        }

        @Override
        public M createFromParcel(Parcel in) {
            try {
                return adapter.decode(new ProtoReader(in.createByteArray()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public M[] newArray(int size) {
            return (M[]) Array.newInstance(adapter.javaType, size);
        }
    }
}
