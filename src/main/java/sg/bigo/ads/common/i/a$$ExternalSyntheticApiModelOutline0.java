/*
 * Static helpers that each wrap one platform call: a cache lookup by class, building file-system
 * exceptions and a StringJoiner, a no-op, and a cast to BiFunction. Each method holds no state and
 * may be called in any order.
 */
package sg.bigo.ads.common.i;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;

public final /* synthetic */ class a$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns whatever the cache's get yields for cls.
     */
    public static /* synthetic */ java.lang.Object m(ClassValueCtorCache$cache$1 _this, java.lang.Class cls) {
        return _this.get(cls);
    }

    public static /* synthetic */ java.nio.file.FileSystemException m(java.lang.String file, java.lang.String other, java.lang.String reason) {
        // Each argument may be null.
        return new java.nio.file.FileSystemException(file, other, reason);
    }

    /**
     * NoSuchFileException extends FileSystemException, so callers catching the wider type also
     * catch this one.
     */
    public static /* synthetic */ java.nio.file.NoSuchFileException m_4(java.lang.String file, java.lang.String other, java.lang.String reason) {
        return new java.nio.file.NoSuchFileException(file, other, reason);
    }

    public static /* synthetic */ java.util.StringJoiner m(java.lang.CharSequence delimiter, java.lang.CharSequence prefix, java.lang.CharSequence suffix) {
        // Any null argument throws NullPointerException.
        return new java.util.StringJoiner(delimiter, prefix, suffix);
    }

    /**
     * Does nothing.
     */
    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ java.util.function.BiFunction m(java.lang.Object obj) {
        // A null obj comes back as null; any other non-BiFunction object throws ClassCastException
        // here.
        return (java.util.function.BiFunction) obj;
    }
}
