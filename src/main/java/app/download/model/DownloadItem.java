/*
 * Holds one download row as ten mutable public fields that mirror the DownloadItem table columns,
 * with value equality over all of them. The masked constructor supplies defaults for the bits set
 * in its mask, and the no-argument constructor sets every bit.
 */
package app.download.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DownloadItem implements Serializable {
    public int id;
    public String dir;
    public String name;
    public String url;
    public String thumb;
    public long size;
    public int progress;
    public String downloadPerSize;
    public int speed;
    public int status;

    /**
     * downloadSize is stored into downloadPerSize, and the arguments are taken in the same order
     * as the table columns.
     */
    public DownloadItem(int id, String dir, String name, String url, String thumb, long size, int progress, String downloadSize, int speed, int status) {
        this.id = id;
        this.dir = dir;
        this.name = name;
        this.url = url;
        this.thumb = thumb;
        this.size = size;
        this.progress = progress;
        this.downloadPerSize = downloadSize;
        this.speed = speed;
        this.status = status;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DownloadItem(int id, String dir, String name, String url, String thumb, long size, int progress, String downloadSize, int speed, int status, int mask) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : dir, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : url,
                (mask & 0x10) != 0 ? null : thumb, (mask & 0x20) != 0 ? 0L : size, (mask & 0x40) != 0 ? 0 : progress,
                (mask & 0x80) != 0 ? null : downloadSize, (mask & 0x100) != 0 ? 0 : speed, (mask & 0x200) != 0 ? 0 : status);
    }

    public DownloadItem() {
        // 1023 is 0x3FF, the ten low bits, so every argument is replaced: id, size, progress,
        // speed and status become 0 and the five strings null.
        this(0, null, null, null, null, 0L, 0, null, 0, 0, 1023);
    }

    /**
     * Two items with the same id but different progress or status are unequal, so equality tracks
     * every field and not just the row key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadItem)) return false;

        DownloadItem item = (DownloadItem) other;
        if (id != item.id) return false;
        if (!Intrinsics.areEqual(dir, item.dir)) return false;
        if (!Intrinsics.areEqual(name, item.name)) return false;
        if (!Intrinsics.areEqual(url, item.url)) return false;
        if (!Intrinsics.areEqual(thumb, item.thumb)) return false;
        if (size != item.size) return false;
        if (progress != item.progress) return false;
        if (!Intrinsics.areEqual(downloadPerSize, item.downloadPerSize)) return false;
        if (speed != item.speed) return false;
        if (status != item.status) return false;

        return true;
    }

    /**
     * Mixes the same ten fields as equals, using multiplier 31 and int wraparound. An item kept in
     * a hash set or map must not have its fields changed while stored, or lookups miss it.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (dir != null ? dir.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        // Long.hashCode folds the upper and lower 32 bits together by XOR, so a size of 4294967296
        // (1L << 32) contributes 1.
        result = 31 * result + Long.hashCode(size);
        result = 31 * result + progress;
        result = 31 * result + (downloadPerSize != null ? downloadPerSize.hashCode() : 0);
        result = 31 * result + speed;
        result = 31 * result + status;
        return result;
    }

    @Override
    public String toString() {
        return "DownloadItem(id=" + id + ", dir=" + dir + ", name=" + name + ", url=" + url + ", thumb=" + thumb
                + ", size=" + size + ", progress=" + progress + ", downloadPerSize=" + downloadPerSize
                + ", speed=" + speed + ", status=" + status + ')';
    }
}
