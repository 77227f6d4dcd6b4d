/*
 * Base for writers of keyed blocks: subclasses open a block under a key, close it, seek to a key
 * and copy themselves, reusing the three lookup caches given here.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the keyed block writers. The caches are shared with every copy.
 */
public abstract class FieldParcel {
    public final ArrayMap<String, Method> writeMethodCache;
    public final ArrayMap<String, Method> readMethodCache;
    public final ArrayMap<String, Class> classCache;

    /**
     * Stores the maps by reference, so objects built with them share the same entries.
     */
    public FieldParcel(ArrayMap<String, Method> writeMethodCache, ArrayMap<String, Method> readMethodCache,
                       ArrayMap<String, Class> classCache) {
        this.writeMethodCache = writeMethodCache;
        this.readMethodCache = readMethodCache;
        this.classCache = classCache;
    }

    public abstract void beginBlock(int key);

    public abstract void endBlock();

    public abstract boolean seekTo(int key);

    public abstract FieldParcel copy();
}
