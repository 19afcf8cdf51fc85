package com.elvazo.ltsdk.core.runtime;

/**
 * A thread-safe free list of unused segments.
 *
 * <p>The pool is bounded. If more than 64 KiB are held in idle
 * segments the pool will not grow and allocations will occur normally.
 */
public final class Pool {

    /**
     * Pooled segments form a singly-linked stack through {@link Segment#next};
     * the most recently added segment is popped first.
     */
    public static Segment head;

    /**
     * The total bytes of segments in the pool.
     */
    public static long poolSize;

    /**
     * Pops the most recently recycled segment, or allocates a new one outside the lock when the
     * pool is empty.
     */
    public static Segment obtain() {
        synchronized (Pool.class) {
            if (head != null) {
                Segment result = head;
                head = result.next;
                result.next = null;
                poolSize -= 8192L;
                return result;
            }
        }
        return new Segment(); // Pool is empty.
    }

    public static void recycle(Segment segment) {
        // Only segments unlinked from any list may be pooled.
        if (segment.next != null || segment.prev != null)
            throw new IllegalArgumentException();
        // Shared segments are skipped because their bytes may still be referenced elsewhere.
        if (segment.shared) return; // This segment cannot be recycled.
        synchronized (Pool.class) {
            // Each segment accounts for 8192 bytes.
            if (poolSize + 8192L > 65536L) return; // Pool is full.
            poolSize += 8192L;
            segment.next = head;
            // The segment is reset to empty so that obtain() hands out no stale data.
            segment.pos = segment.limit = 0;
            head = segment;
        }
    }

}
