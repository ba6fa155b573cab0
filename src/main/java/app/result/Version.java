/*
 * A major.minor.patch version with each component limited to 0–255. The constructor packs the
 * three components into one int, and equality, hashing and ordering all rely only on that packed
 * value. DEFAULT is 1.5.30.
 */
package app.result;

import app.util.Checks;

public final class Version implements Comparable<Object> {
    public static final Version DEFAULT;

    static {
        DEFAULT = new Version(1, 5, 30);
    }

    public final int major;
    public final int minor;
    public final int patch;

    // All three components packed into one int, used for comparing and hashing.
    public final int packed;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // The components are stored before this check runs, but an out-of-range value throws, so
        // no instance escapes. For example, 1.256.0 fails because 256 is greater than 255.
        boolean major_ = 0 <= major && major <= 255;
        boolean minor_ = 0 <= minor && minor <= 255;
        boolean patch_ = 0 <= patch && patch <= 255;
        if (!(major_ && minor_ && patch_)) {
            throw new IllegalArgumentException("Version components are out of range: " + major + '.' + minor + '.' + patch);
        }
        // Each component takes 8 bits. For 1.5.30 the packed value is 65536 + 1280 + 30 = 66846,
        // so the order by major, then minor, then patch becomes plain integer order.
        this.packed = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object other) {
        // A non-Version argument throws ClassCastException here, while null passes the cast and is
        // rejected by the Checks call.
        Version otherVersion = (Version) other;
        Checks.checkParameterNotNull(otherVersion, "other");
        // Packed values lie between 0 and 16777215, so the subtraction cannot overflow and its
        // sign gives the order.
        return this.packed - otherVersion.packed;
    }

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof Version && this.packed == ((Version) object).packed;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
