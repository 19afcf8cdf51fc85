package com.elvazo.ltsdk.core.runtime;

import java.io.EOFException;

/** A byte queue made of pooled segments: written at the tail, read from the head. */
public final class Buffer2 {
    private Segment head;
    private Segment tail;
    public long size;

    public void write(byte[] source, int offset, int count) {
        while (count > 0) {
            if (tail == null || tail.limit == Segment.SIZE) {
                Segment s = Pool.obtain();
                if (tail == null) {
                    head = s;
                } else {
                    tail.next = s;
                    s.prev = tail;
                }
                tail = s;
            }
            int n = Math.min(count, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            count -= n;
            size += n;
        }
    }

    public void writeByte(int b) {
        write(new byte[]{(byte) b}, 0, 1);
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        byte[] out = new byte[(int) byteCount];
        int done = 0;
        while (done < out.length) {
            int n = Math.min(out.length - done, head.limit - head.pos);
            System.arraycopy(head.data, head.pos, out, done, n);
            head.pos += n;
            done += n;
            if (head.pos == head.limit) {
                Segment used = head;
                head = used.next;
                if (head == null) {
                    tail = null;
                } else {
                    head.prev = null;
                }
                used.next = null;
                Pool.recycle(used);
            }
        }
        size -= byteCount;
        return out;
    }
}
