/*
 * Holds a fixed version as one packed integer used for ordering, equality and hashing, with
 * toString giving the matching dotted text; CURRENT is the shared instance.
 */
package app.core.types

public class KotlinVersion : Comparable<KotlinVersion> {

    // 2.1.21 packed as (major shl 16) or (minor shl 8) or patch
    @JvmField
    public val version: Int = 131349

    /**
     * Difference of the packed values: negative when this is older, zero when equal.
     */
    override fun compareTo(other: KotlinVersion): Int = version - other.version

    override public fun toString(): String = "2.1.21"

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = (other as? KotlinVersion) ?: return false
        return version == otherVersion.version
    }

    override public fun hashCode(): Int = version

    public companion object {
        @JvmField
        public val CURRENT: KotlinVersion = KotlinVersion()
    }
}
