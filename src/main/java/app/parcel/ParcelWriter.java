/*
 * Writes and scans a parcel laid out as keyed blocks, each headed by a length int and a key int.
 * beginBlock reserves the header and endBlock back-fills the length, so a block stays open until
 * the next beginBlock or endBlock. seekTo walks headers forward inside start to end, and copy
 * makes a nested writer on the same parcel and caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelWriter extends FieldParcel {
    public final Parcel parcel;
    /**
     * Maps each block key to the offset of its header, so endBlock can jump back there.
     */
    public final SparseIntArray offsets;
    public final int start;
    public final int end;
    public final String indent;
    public int position;
    public int pendingKey;
    public int nextKey;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelWriter(Parcel parcel, int start, int end, String indent,
                 ArrayMap<String, Method> writeMethodCache, ArrayMap<String, Method> readMethodCache,
                 ArrayMap<String, Class> classCache) {
        super(writeMethodCache, readMethodCache, classCache);
        this.offsets = new SparseIntArray();
        this.pendingKey = -1;
        this.position = 0;
        this.nextKey = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    @Override
    public void beginBlock(int key) {
        endBlock();
        pendingKey = key;
        // The header is a zero length placeholder followed by the key, and endBlock overwrites the
        // placeholder.
        offsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    // Writes the length of the open block into the slot reserved by beginBlock.
    @Override
    public void endBlock() {
        if (pendingKey >= 0) {
            int blockOffset = offsets.get(pendingKey);
            int position = parcel.dataPosition();
            parcel.setDataPosition(blockOffset);
            // The length includes the 8-byte header. A block begun at 100 and closed at 120 stores
            // 20, and seekTo adds that to skip the whole block.
            parcel.writeInt(position - blockOffset);
            parcel.setDataPosition(position);
        }
    }

    // Skips forward block by block until the block with the given key is reached.
    @Override
    public boolean seekTo(int key) {
        while (position < end) {
            if (nextKey == key) {
                return true;
            }
            // Keys compare as decimal strings, and a next key that sorts after the target ends the
            // scan with false. The initial -1 sorts before any other key, so the first header is
            // read unless the target is -1.
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            parcel.setDataPosition(position);
            int _size = parcel.readInt();
            nextKey = parcel.readInt();
            position += _size;
        }
        return nextKey == key;
    }

    @Override
    public FieldParcel copy() {
        // The nested writer starts at the current data position. It ends where the block seekTo
        // last passed closes, or at this writer's end if nothing was skipped yet. The caches are
        // shared and the indent grows by two spaces.
        return new ParcelWriter(
                parcel,
                parcel.dataPosition(),
                position == start
                        ? end
                        : position,
                indent + "  ",
                writeMethodCache,
                readMethodCache,
                classCache);
    }
}
