/*
 * Reads 16-bit values from a ByteBuffer at a fixed offset, and returns 0 when the index is at or
 * past limit. Creating any reader first creates the BufferPool singleton if it does not exist yet.
 */
package app.buffer;

import java.nio.ByteBuffer;

public abstract class BufferReader {
    public ByteBuffer buffer;
    public int limit;
    public int offset;
    public int version;

    public BufferReader() {
        if (BufferPool.instance == null) {
            BufferPool.instance = new BufferPool();
        }
    }

    public final int readShort(int index) {
        int pos = this.offset + index;
        if (index < this.limit) {
            return this.buffer.getShort(pos);
        }
        return 0;
    }
}
