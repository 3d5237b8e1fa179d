package sg.bigo.ads.common.i;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;

public final /* synthetic */ class a$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ java.lang.Object m(ClassValueCtorCache$cache$1 _this, java.lang.Class cls) {
        return _this.get(cls);
    }

    public static /* synthetic */ java.nio.file.FileSystemException m(java.lang.String str, java.lang.String str2, java.lang.String str3) {
        // Arguments are file, other file, reason, in that order; each may be null.
        return new java.nio.file.FileSystemException(str, str2, str3);
    }

    public static /* synthetic */ java.nio.file.NoSuchFileException m_4(java.lang.String str, java.lang.String str2, java.lang.String str3) {
        return new java.nio.file.NoSuchFileException(str, str2, str3);
    }

    public static /* synthetic */ java.util.StringJoiner m(java.lang.CharSequence charSequence, java.lang.CharSequence charSequence2, java.lang.CharSequence charSequence3) {
        // Argument order is delimiter, prefix, suffix; any null argument throws
        // NullPointerException.
        return new java.util.StringJoiner(charSequence, charSequence2, charSequence3);
    }

    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ java.util.function.BiFunction m(java.lang.Object obj) {
        // Unchecked cast: a null argument passes through as null, while a non-BiFunction object
        // throws ClassCastException here.
        return (java.util.function.BiFunction) obj;
    }
}
