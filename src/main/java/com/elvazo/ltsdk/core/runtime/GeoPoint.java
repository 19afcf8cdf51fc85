/*
 * An immutable protobuf-style message that holds latitude, longitude, time and type, each
 * nullable, plus the raw bytes of any fields it did not recognize. ADAPTER does the wire work:
 * encodedSize and encode walk tags 1 to 4 in order and then append the unknown bytes, and decode
 * rebuilds a GeoPoint from a ProtoReader. Decode re-encodes each unrecognized tag into a buffer,
 * so those bytes are written back out on the next encode. CREATOR wraps the same ADAPTER for
 * Parcelable. equals and hashCode cover the unknown bytes as well as the four fields, and hashCode
 * stores its result in the parent's cachedHashCode.
 */
package com.elvazo.ltsdk.core.runtime;

import android.os.Parcelable;

import java.io.EOFException;
import java.io.IOException;

public final class GeoPoint extends Message2<GeoPoint, Object> {

    /**
     * Each field stays null when its tag was not present in the decoded input.
     */
    public final Double latitude;
    public final Double longitude;
    public final Long time;
    public final Integer type;

    public static final class GeoPointAdapter extends ProtoAdapter<GeoPoint> {
        public GeoPointAdapter() {
            // Length-delimited encoding lets a GeoPoint be embedded as a nested message.
            super(FieldEncoding.LENGTH_DELIMITED, GeoPoint.class);
        }

        @Override
        public int encodedSize(GeoPoint value) {
            ProtoAdapter<Double> doubleAdapter = ProtoAdapter.DOUBLE;
            // This total has to equal the number of bytes encode writes: tags 1 to 4 plus the
            // unknown-field bytes.
            return doubleAdapter.encodedSizeWithTag(1, value.latitude) + doubleAdapter.encodedSizeWithTag(2, value.longitude) + ProtoAdapter.LONG.encodedSizeWithTag(3, value.time) + ProtoAdapter.INTEGER.encodedSizeWithTag(4, value.type) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GeoPoint value) throws IOException {
            ProtoAdapter<Double> doubleAdapter = ProtoAdapter.DOUBLE;
            // Fields are written in tag order 1 to 4, and the preserved unknown bytes are appended
            // last.
            doubleAdapter.encodeWithTag(writer, 1, value.latitude);
            doubleAdapter.encodeWithTag(writer, 2, value.longitude);
            ProtoAdapter.LONG.encodeWithTag(writer, 3, value.time);
            ProtoAdapter.INTEGER.encodeWithTag(writer, 4, value.type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GeoPoint decode(ProtoReader reader) throws IOException {
            Double latitude = null;
            Double longitude = null;
            Long time = null;
            Integer type = null;
            ByteString unknownFields = ByteString.EMPTY;

            // The token from beginMessage must be passed to endMessage once the tag loop finishes.
            long token = reader.beginMessage();
            Buffer2 buffer = null;
            ProtoWriter writer = null;

            while (true) {
                // nextTag returns -1 at the end of this message, which ends the loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        latitude = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 2:
                        longitude = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 3:
                        // Tags 3 and 4 are read directly through readLong and readInt, not through
                        // an adapter.
                        time = reader.readLong();
                        break;
                    case 4:
                        type = reader.readInt();
                        break;
                    default:
                        // Unknown fields are copied into a buffer so they survive re-encoding.
                        FieldEncoding fieldEncoding = reader.fieldEncoding;
                        // The value is decoded with the raw adapter for its wire encoding, so it
                        // can be re-encoded unchanged.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // The buffer is created only on the first unknown tag; any earlier
                        // unknownFields bytes are copied into it first and then cleared.
                        if (buffer == null) {
                            buffer = new Buffer2();
                            writer = new ProtoWriter(buffer);
                            try {
                                writer.writeBytes(unknownFields);
                            } catch (IOException e) {
                                // Writes go to an in-memory buffer, so an IOException here is
                                // treated as impossible.
                                throw new AssertionError();
                            }
                            unknownFields = ByteString.EMPTY;
                        }
                        // The value is re-encoded under its original tag number, so it round-trips
                        // byte for byte.
                        try {
                            ((ProtoAdapter) fieldEncoding.rawProtoAdapter()).encodeWithTag(writer, tag, value);
                        } catch (IOException e) {
                            throw new AssertionError();
                        }
                        break;
                }
            }
            reader.endMessage(token);

            // A null buffer means no unknown tags were seen, so unknownFields stays EMPTY.
            if (buffer != null) {
                try {
                    // The buffer is drained completely into an immutable ByteString.
                    unknownFields = new ByteString(buffer.readByteArray(buffer.size));
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
            }
            return new GeoPoint(latitude, longitude, time, type, unknownFields);
        }
    }

    /**
     * One adapter instance is shared by encoding, decoding and CREATOR.
     */
    public static final ProtoAdapter<GeoPoint> ADAPTER = new GeoPointAdapter();
    public static final Parcelable.Creator<GeoPoint> CREATOR =
            new Message2.Creator<>(ADAPTER);
    private static final long serialVersionUID = 0L;

    public GeoPoint(Double lat, Double lon, Long time, Integer type,
                    ByteString unknownFields) {
        // The parent keeps both the adapter and the unknown-field bytes; unknownFields() reads
        // them back.
        super(ADAPTER, unknownFields);
        this.latitude = lat;
        this.longitude = lon;
        this.time = time;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GeoPoint)) return false;
        GeoPoint o = (GeoPoint) other;
        // Unknown-field bytes take part in equality, so two points with the same coordinates but
        // different extra fields are not equal.
        return unknownFields().equals(o.unknownFields())
                && ValueUtils.equal(this.latitude, o.latitude)
                && ValueUtils.equal(this.longitude, o.longitude)
                && ValueUtils.equal(this.time, o.time)
                && ValueUtils.equal(this.type, o.type);
    }

    @Override
    public int hashCode() {
        int result = super.cachedHashCode;
        // Zero means the hash has not been computed yet; a true hash of 0 is therefore recomputed
        // on every call.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Standard 37-multiplier fold; each null field adds 0.
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            super.cachedHashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (latitude != null) builder.append(", lat=").append(latitude);
        if (longitude != null) builder.append(", lon=").append(longitude);
        if (time != null) builder.append(", time=").append(time);
        if (type != null) builder.append(", type=").append(type);
        // Each present field adds a leading ", ", and replace swaps the first two characters for
        // "Geo{"; e.g. ", lat=1.0" becomes "Geo{lat=1.0}", and with every field null the empty
        // builder becomes "Geo{}".
        return builder.replace(0, 2, "Geo{").append('}').toString();
    }
}
